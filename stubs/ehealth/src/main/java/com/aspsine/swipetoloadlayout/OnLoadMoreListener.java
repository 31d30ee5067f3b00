package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout: load-more callback.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
