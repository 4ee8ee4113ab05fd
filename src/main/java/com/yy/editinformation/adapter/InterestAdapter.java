/*
 * Adds nothing to LabelAdapter: the same constructor and label_tv binding under a separate type.
 */
package com.yy.editinformation.adapter;

import java.util.List;

/** A user's interests as tags (rcv_label_item). */
public class InterestAdapter extends LabelAdapter {

    public InterestAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
}
