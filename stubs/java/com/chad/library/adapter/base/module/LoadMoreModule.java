// Stand-in for BaseRecyclerViewAdapterHelper 3.x: marks an adapter that pages (getLoadMoreModule() works for any adapter here).
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
