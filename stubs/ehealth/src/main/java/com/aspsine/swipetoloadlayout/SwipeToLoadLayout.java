/*
 * Refresh and load-more state changes only through setRefreshing and setLoadingMore. The listener
 * runs once per change from false to true, so setting true twice calls onRefresh a single time.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeToLoadLayout: holds a target (id swipe_target) with an optional refresh header
 * and load-more footer. Setting refreshing / loading-more to true shows the header / footer and
 * calls the listener, false hides it again. No drag gesture is handled.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showChild("swipe_refresh_header", false);
        showChild("swipe_load_more_footer", false);
    }

    private void showChild(String idName, boolean show) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View v = id == 0 ? null : findViewById(id);
        if (v != null) {
            v.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        showChild("swipe_refresh_header", refreshing);
        if (start && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        showChild("swipe_load_more_footer", loadingMore);
        if (start && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }
}
