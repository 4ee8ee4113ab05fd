// Stand-in for BaseRecyclerViewAdapterHelper 3.x: the load-more row at the end of the list and its paging state.
package com.chad.library.adapter.base.module;

import android.graphics.Color;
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
    private static final int COMPLETE = 0, LOADING = 1, FAIL = 2, END = 3;
    private static final String[] TEXTS = {"点击加载更多", "正在加载…", "加载失败，点击重试", "没有更多了"};

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private int status = COMPLETE;
    private boolean autoLoadMore = true, enableLoadMoreIfNotFullPage = true, nextLoadEnable = true;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        adapter.notifyDataSetChanged();
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Off: a page that does not fill the list does not ask for the next one by itself. */
    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        enableLoadMoreIfNotFullPage = enable;
    }

    public void loadMoreComplete() {
        reset();
        adapter.notifyDataSetChanged();
    }

    /**
     * The status row always stays, showing its end text, in this stub; the library's loadMoreEnd
     * also takes a gone flag, and with true it hides the row.
     */
    public void loadMoreEnd() {
        status = END;
        adapter.notifyDataSetChanged();
    }

    public void loadMoreFail() {
        status = FAIL;
        adapter.notifyDataSetChanged();
    }

    public boolean hasLoadMoreView() {
        // This stub has no isEnableLoadMore switch, so the row shows whenever a listener is set
        // and there is data; the library also requires isEnableLoadMore, which setting a listener
        // turns on.
        return listener != null && !adapter.getData().isEmpty();
    }

    public void reset() {
        status = COMPLETE;
        nextLoadEnable = enableLoadMoreIfNotFullPage;
        RecyclerView rv = adapter.getRecyclerView();
        if (!nextLoadEnable && rv != null) {
            rv.postDelayed(() -> nextLoadEnable = rv.canScrollVertically(1) || rv.canScrollVertically(-1), 50);
        }
    }

    /**
     * The row's layout, colours and texts are fixed in this stub, while the library lets a custom
     * load-more view be set through setLoadMoreView.
     */
    public View createView(ViewGroup parent) {
        float dp = parent.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        ProgressBar progress = new ProgressBar(parent.getContext());
        progress.setTag("load_more_progress");
        layout.addView(progress, new LinearLayout.LayoutParams((int) (20 * dp), (int) (20 * dp)));
        TextView text = new TextView(parent.getContext());
        text.setTag("load_more_text");
        text.setTextColor(Color.GRAY);
        layout.addView(text);
        return layout;
    }

    public void bind(BaseViewHolder holder) {
        if (autoLoadMore && nextLoadEnable && status == COMPLETE) {
            startLoading();
        }
        holder.itemView.findViewWithTag("load_more_progress").setVisibility(status == LOADING ? View.VISIBLE : View.GONE);
        ((TextView) holder.itemView.findViewWithTag("load_more_text")).setText(TEXTS[status]);
        holder.itemView.setOnClickListener(v -> {
            if (status == FAIL || status == COMPLETE) {
                startLoading();
                adapter.notifyDataSetChanged();
            }
        });
    }

    // Posted: the listener changes the adapter, which is not allowed while binding.
    private void startLoading() {
        status = LOADING;
        adapter.getRecyclerView().post(() -> {
            if (listener != null) {
                listener.onLoadMore();
            }
        });
    }
}
