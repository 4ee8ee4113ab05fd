/*
 * Vertical LinearLayout that treats its last child as the emoji panel and switches it between
 * VISIBLE and GONE; requestBackPressed lets a back press close the panel first.
 */
package com.yy.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Vertical chat layout whose last child is the emoji panel. */
public class RSoftInputLayout extends LinearLayout {

    public RSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private View emojiLayout() {
        // Looked up on every call, so whichever child is last at that moment is the panel; the
        // layout needs at least one child.
        return getChildAt(getChildCount() - 1);
    }

    public boolean isEmojiShow() {
        return emojiLayout().getVisibility() == VISIBLE;
    }

    public void showEmojiLayout() {
        emojiLayout().setVisibility(VISIBLE);
    }

    public void hideEmojiLayout() {
        emojiLayout().setVisibility(GONE);
    }

    /** Closes the emoji panel if open; true when the screen may go back. */
    public boolean requestBackPressed() {
        // The state is read before hiding: open gives false, so back is consumed; closed gives
        // true.
        boolean open = isEmojiShow();
        hideEmojiLayout();
        return !open;
    }
}
