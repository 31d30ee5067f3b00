/*
 * Watches touches passing through a RecyclerView without taking them, feeds each new event to a
 * GestureDetector, and on a single tap finds the row under the finger. The row's registered child
 * ids are tested first, so a tap on one of those children reports onItemChildClick and any other
 * tap reports onSimpleItemClick. Header, footer and empty rows map to -1 and report nothing.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview.listener;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;

/**
 * 列表点击监听（加到 RecyclerView 的 OnItemTouchListener）：轻点数据行回调 onSimpleItemClick，
 * 轻点的是该行用 addOnClickListener 登记的子View时回调 onItemChildClick；位置为数据位置。
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;
    private long lastEventTime = -1;
    private int lastAction = -1;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Built lazily and rebuilt if the listener is attached to another RecyclerView, so taps
        // are resolved against the list that sent them.
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    return dispatchTap(ev.getX(), ev.getY());
                }
            });
        }
        // RecyclerView hands an event to its listeners a second time when the row lets go of the
        // touch (a tap that closes a dialog): the detector takes each event once.
        if (e.getEventTime() != lastEventTime || e.getActionMasked() != lastAction) {
            lastEventTime = e.getEventTime();
            lastAction = e.getActionMasked();
            gestureDetector.onTouchEvent(e);
        }
        // Never intercepting leaves the row's own views receiving the touch as well.
        return false;
    }

    private boolean dispatchTap(float x, float y) {
        // Event coordinates here are relative to the RecyclerView, as findChildViewUnder expects.
        View child = recyclerView.findChildViewUnder(x, y);
        if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        int position = adapter.toDataPosition(holder.getAdapterPosition());
        if (position < 0) {
            return false;
        }
        if (holder instanceof BaseViewHolder) {
            // Only the first registered child under the tap is reported, in registration order;
            // hidden children are skipped.
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View target = child.findViewById(id);
                if (target != null && target.isShown() && hit(target, x, y)) {
                    onItemChildClick(adapter, target, position);
                    return true;
                }
            }
        }
        onSimpleItemClick(adapter, child, position);
        return true;
    }

    /**
     * The target's rectangle is in window coordinates, so the tap point is shifted by the
     * RecyclerView's visible top-left: a tap at (10, 20) in a list whose visible area starts at
     * (0, 200) is tested at (10, 220).
     */
    private boolean hit(View v, float x, float y) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        Rect rvRect = new Rect();
        recyclerView.getGlobalVisibleRect(rvRect);
        return r.contains((int) (x + rvRect.left), (int) (y + rvRect.top));
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
