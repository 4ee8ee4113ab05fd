/*
 * Puts each string of its list into label_tv of the row layout given at construction;
 * InterestAdapter reuses this binding unchanged.
 */
package com.yy.editinformation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.editinformation.R;

import java.util.List;

/** A user's personal labels, one tag each (rcv_label_item). */
public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.label_tv, item);
    }
}
