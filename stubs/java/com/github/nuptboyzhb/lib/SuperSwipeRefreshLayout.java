// Stand-in for SuperSwipeRefreshLayout: pull the content down at its top past the header height to refresh.
package com.github.nuptboyzhb.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Only pulling down at the top is handled in this stub; the library also has a footer and an
 * OnPushLoadMoreListener for pushing up at the bottom.
 */
public class SuperSwipeRefreshLayout extends FrameLayout {
    public interface OnPullRefreshListener {
        void onRefresh();

        /** Current pull distance in pixels, 0 when back at rest. */
        void onPullDistance(int distance);

        /** Whether releasing now would refresh. */
        void onPullEnable(boolean enable);
    }

    private final int touchSlop, headerHeight;
    private final TextView header;
    private OnPullRefreshListener listener;
    private boolean refreshing;
    private float downY, offset;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        // The header is a fixed text view in this stub, while the library accepts a custom header
        // through setHeaderView.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setText("加载更早的消息");
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        setOffset(0);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        this.listener = listener;
    }

    /** false puts the content back. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        setOffset(refreshing ? headerHeight : 0);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        header.bringToFront();
    }

    private View content() {
        return getChildAt(0) != header ? getChildAt(0) : getChildAt(1);
    }

    private boolean canPull() {
        return !refreshing && isEnabled() && (content() == null || !content().canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull()) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                boolean enabled = offset >= headerHeight;
                setOffset(Math.max(0, (ev.getY() - downY) / 2f));
                if (listener != null && enabled != offset >= headerHeight) {
                    listener.onPullEnable(!enabled);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (offset >= headerHeight) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    return true;
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                setOffset(0);
                return true;
            default:
                return true;
        }
    }

    private void setOffset(float value) {
        offset = value;
        if (content() != null) {
            content().setTranslationY(value);
        }
        header.setTranslationY(value - headerHeight);
        header.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        if (listener != null) {
            listener.onPullDistance((int) value);
        }
    }
}
