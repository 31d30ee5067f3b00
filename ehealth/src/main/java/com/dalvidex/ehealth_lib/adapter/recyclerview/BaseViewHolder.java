/*
 * Holds one row view and caches child lookups by id so repeated binds reuse them; each setter
 * returns the holder for chaining.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 列表项的ViewHolder：按id缓存子View，提供链式设置方法；addOnClickListener 登记的子View
 * 被点击时由 OnItemClickListener.onItemChildClick 收到
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * An id that finds no view caches null, so it is looked up again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * Insertion order decides which registered child wins when several lie under the tap; adding
     * the same id twice has no effect, and ids stay registered as the holder is reused for other
     * rows.
     */
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * The cast is unchecked: assigning to the wrong view type throws ClassCastException at the
     * caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Hidden views use GONE, so they take no space in the row.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        childClickViewIds.add(viewId);
        return this;
    }

    public Set<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }
}
