/*
 * Tracks whether a RecyclerView is settling after a fling, so other code can check isFlinging()
 * before doing heavy work.
 */
package com.dalvidex.ehealth_lib.view.customlistener;

import android.support.v7.widget.RecyclerView;

import com.dalvidex.ehealth_lib.util.BmpUtil;

import javax.inject.Inject;

/**
 * 列表滚动监听：记录列表是否在快速滑动（fling），滑动时不必急于加载图片
 */
public class FastScrollListener extends RecyclerView.OnScrollListener {

    private final BmpUtil bmpUtil;
    private boolean flinging;

    @Inject
    public FastScrollListener(BmpUtil bmpUtil) {
        this.bmpUtil = bmpUtil;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // True only in SCROLL_STATE_SETTLING; both dragging with a finger and idle count as not
        // flinging.
        flinging = newState == RecyclerView.SCROLL_STATE_SETTLING;
    }

    public boolean isFlinging() {
        return flinging;
    }
}
