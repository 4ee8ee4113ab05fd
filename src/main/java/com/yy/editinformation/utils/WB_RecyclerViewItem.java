/*
 * Adds spacing after RecyclerView items, turning the dp values into pixels with the display
 * density.
 */
package com.yy.editinformation.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Gap in dp right of and below every item but the last. */
public class WB_RecyclerViewItem extends RecyclerView.ItemDecoration {

    private final int horizontalDp;
    private final int verticalDp;

    public WB_RecyclerViewItem(int horizontalDp, int verticalDp) {
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only items before the last adapter position get the gap; e.g. 8 dp at density 3 gives 24
        // px, and at 2.75 it gives 22 px.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            float density = view.getResources().getDisplayMetrics().density;
            outRect.set(0, 0, Math.round(horizontalDp * density), Math.round(verticalDp * density));
        }
    }
}
