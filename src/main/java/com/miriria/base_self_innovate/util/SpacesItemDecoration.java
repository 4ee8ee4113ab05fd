/*
 * Spaces RecyclerView items by applying the same fixed pixel offsets to every item's outer rect.
 */
package com.miriria.base_self_innovate.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts {@code horizontal} px left and right of every item and {@code vertical} px below it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    /**
     * Both values are in pixels, so dp sizes need ScreenUtil.dip2px first.
     */
    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets the same offsets, so neighbours in a row end up 2 × horizontal apart. The
        // top is never set here, so vertical gaps come only from bottoms.
        outRect.left = horizontal;
        outRect.right = horizontal;
        outRect.bottom = vertical;
    }
}
