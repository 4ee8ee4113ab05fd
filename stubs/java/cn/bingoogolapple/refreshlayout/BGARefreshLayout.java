// Stand-in for BGARefreshLayout: pull down at the top to refresh; a RecyclerView scrolled to its end loads more.
package cn.bingoogolapple.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;

public class BGARefreshLayout extends FrameLayout {
    private enum State { IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true to show the loading-more view until endLoadingMore() */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private final int touchSlop;
    private BGARefreshLayoutDelegate delegate;
    private BGANormalRefreshViewHolder viewHolder;
    private View headerView;
    private View footerView;
    private boolean showLoadingMoreView = true;
    private State state = State.IDLE;
    private boolean loadingMore;
    private float offset;
    private ValueAnimator animator;

    private float downY;
    private float dragStartY;
    private boolean dragging;
    private RecyclerView watchedRecyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkLoadMore(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkLoadMore(recyclerView);
            }
        }
    };

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /** Whether the loading-more view shows while a page loads. */
    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        showLoadingMoreView = isShowLoadingMoreView;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        if (headerView != null) {
            removeView(headerView);
            removeView(footerView);
        }
        viewHolder = refreshViewHolder;
        headerView = refreshViewHolder.getRefreshHeaderView();
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, refreshViewHolder.getHeaderHeight(), Gravity.TOP));
        footerView = refreshViewHolder.getLoadMoreFooterView();
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footerView.setVisibility(GONE);
        applyOffset(offset);
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Shows the refreshing header and tells the delegate. */
    public void beginRefreshing() {
        if (state == State.REFRESHING || loadingMore || viewHolder == null) {
            return;
        }
        state = State.REFRESHING;
        viewHolder.changeToRefreshing();
        animateOffset(viewHolder.getHeaderHeight());
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        if (state == State.REFRESHING) {
            state = State.IDLE;
            if (viewHolder != null) {
                viewHolder.changeToIdle();
            }
            animateOffset(0);
        }
    }

    /** Starts loading more, as when the list reaches its end. */
    public void beginLoadingMore() {
        if (loadingMore || state != State.IDLE || delegate == null || viewHolder == null
                || !viewHolder.isLoadingMoreEnabled()) {
            return;
        }
        if (delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            loadingMore = true;
            if (showLoadingMoreView) {
                footerView.setVisibility(VISIBLE);
                footerView.bringToFront();
            }
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0 && !recyclerView.canScrollVertically(1)) {
            beginLoadingMore();
        }
    }

    // ---- content and pull down

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    /** The view whose scroll position decides whether a pull starts: the first scrolling view in the content. */
    private View scrollTarget() {
        View content = contentView();
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (content != null) {
            queue.add(content);
        }
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View target = scrollTarget();
        if (target instanceof RecyclerView && target != watchedRecyclerView) {
            if (watchedRecyclerView != null) {
                watchedRecyclerView.removeOnScrollListener(scrollListener);
            }
            watchedRecyclerView = (RecyclerView) target;
            watchedRecyclerView.addOnScrollListener(scrollListener);
        }
    }

    private boolean canPull() {
        if (viewHolder == null || state == State.REFRESHING || loadingMore || !isEnabled()) {
            return false;
        }
        View target = scrollTarget();
        return target == null || !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (ev.getY() - downY > touchSlop && canPull()) {
                        startDrag();
                    } else {
                        return false;
                    }
                }
                float distance = Math.max(0, (ev.getY() - dragStartY) / 2f);
                applyOffset(distance);
                State next = distance >= viewHolder.getHeaderHeight() ? State.RELEASE_REFRESH : State.PULL_DOWN;
                if (next != state) {
                    state = next;
                    if (next == State.RELEASE_REFRESH) {
                        viewHolder.changeToReleaseRefresh();
                    } else {
                        viewHolder.changeToPullDown();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == State.RELEASE_REFRESH && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        state = State.IDLE;
                        beginRefreshing();
                    } else {
                        state = State.IDLE;
                        viewHolder.changeToIdle();
                        animateOffset(0);
                    }
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void startDrag() {
        dragging = true;
        dragStartY = downY + touchSlop;
        if (animator != null) {
            animator.cancel();
        }
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void animateOffset(float to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyOffset(float value) {
        offset = value;
        View content = contentView();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (headerView != null) {
            headerView.setTranslationY(value - viewHolder.getHeaderHeight());
            headerView.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        }
    }
}
