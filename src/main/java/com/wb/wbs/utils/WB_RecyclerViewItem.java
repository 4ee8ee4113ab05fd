package com.wb.wbs.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Gaps in dp right of and below every item but the last. */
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
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        outRect.right = Math.round(horizontalDp * density);
        outRect.bottom = Math.round(verticalDp * density);
    }
}
