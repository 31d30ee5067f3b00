package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout: pull-to-refresh callback.
 */
public interface OnRefreshListener {
    void onRefresh();
}
