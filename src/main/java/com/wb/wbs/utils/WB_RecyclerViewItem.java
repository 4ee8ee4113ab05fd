/*
 * Adds no behaviour of its own; both spacing values in dp go straight to the editinformation
 * module's class of the same name.
 */
package com.wb.wbs.utils;

/** The edit-information module's item gaps, under the name the app imports. */
public class WB_RecyclerViewItem extends com.yy.editinformation.utils.WB_RecyclerViewItem {

    public WB_RecyclerViewItem(int horizontalDp, int verticalDp) {
        super(horizontalDp, verticalDp);
    }
}
