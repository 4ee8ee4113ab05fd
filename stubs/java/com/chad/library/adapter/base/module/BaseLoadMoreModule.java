// Stand-in for BaseRecyclerViewAdapterHelper 3.x: the load-more row at the end of the list and its paging state.
package com.chad.library.adapter.base.module;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private enum Status { COMPLETE, LOADING, FAIL, END }

    private static final String TAG_PROGRESS = "load_more_progress";
    private static final String TAG_TEXT = "load_more_text";

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private Status status = Status.COMPLETE;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private boolean enableLoadMoreIfNotFullPage = true;
    private boolean nextLoadEnable = true;
    private boolean loadEndGone;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(loadMorePosition());
        } else if (!had && has) {
            status = Status.COMPLETE;
            adapter.notifyItemInserted(loadMorePosition());
        }
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /** With auto load on, showing the load-more row asks for the next page. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Off: a first page that does not fill the list does not page on by itself. */
    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        enableLoadMoreIfNotFullPage = enable;
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        status = Status.COMPLETE;
        adapter.notifyItemChanged(loadMorePosition());
        checkDisableLoadMoreIfNotFullPage();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; gone hides the row instead of saying so. */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        loadEndGone = gone;
        status = Status.END;
        if (gone) {
            adapter.notifyItemRemoved(loadMorePosition());
        } else {
            adapter.notifyItemChanged(loadMorePosition());
        }
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) {
            return;
        }
        status = Status.FAIL;
        adapter.notifyItemChanged(loadMorePosition());
    }

    public boolean hasLoadMoreView() {
        if (listener == null || !enableLoadMore || adapter.getData().isEmpty()) {
            return false;
        }
        return !(status == Status.END && loadEndGone);
    }

    // ---- used by BaseQuickAdapter

    public void reset() {
        status = Status.COMPLETE;
        loadEndGone = false;
        nextLoadEnable = true;
    }

    /** Pages only once the list can scroll, when loading on a short page is off. */
    public void checkDisableLoadMoreIfNotFullPage() {
        if (enableLoadMoreIfNotFullPage) {
            return;
        }
        nextLoadEnable = false;
        final RecyclerView rv = adapter.getRecyclerView();
        if (rv == null) {
            return;
        }
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rv.canScrollVertically(1) || rv.canScrollVertically(-1)) {
                    nextLoadEnable = true;
                }
            }
        }, 50);
    }

    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        ProgressBar progress = new ProgressBar(context);
        progress.setTag(TAG_PROGRESS);
        int size = (int) (20 * density);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = (int) (8 * density);
        layout.addView(progress, lp);
        TextView text = new TextView(context);
        text.setTag(TAG_TEXT);
        text.setTextColor(Color.GRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        layout.addView(text);
        return layout;
    }

    public void bind(BaseViewHolder holder) {
        if (autoLoadMore && nextLoadEnable && status == Status.COMPLETE) {
            startLoading(holder.itemView);
        }
        View progress = holder.itemView.findViewWithTag(TAG_PROGRESS);
        TextView text = holder.itemView.findViewWithTag(TAG_TEXT);
        progress.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        switch (status) {
            case LOADING:
                text.setText("正在加载…");
                break;
            case FAIL:
                text.setText("加载失败，点击重试");
                break;
            case END:
                text.setText("没有更多了");
                break;
            default:
                text.setText("点击加载更多");
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == Status.FAIL || status == Status.COMPLETE) {
                    startLoading(v);
                    adapter.notifyItemChanged(loadMorePosition());
                }
            }
        });
    }

    private void startLoading(View view) {
        status = Status.LOADING;
        // Posted: the listener changes the adapter, which is not allowed while binding.
        RecyclerView rv = adapter.getRecyclerView();
        (rv != null ? rv : view).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
    }

    private int loadMorePosition() {
        return adapter.getHeaderLayoutCount() + adapter.getData().size();
    }
}
