// Stand-in for BaseRecyclerViewAdapterHelper 3.x: asked for the next page by the load-more module.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
