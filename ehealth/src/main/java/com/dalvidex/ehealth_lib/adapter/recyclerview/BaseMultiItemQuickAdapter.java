/*
 * Shows rows of several layouts in one list: each item's getItemType picks the layout a subclass
 * registered for it with addItemType.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity;

import java.util.List;

/**
 * 多类型列表适配器：数据项的 getItemType() 选用 addItemType 登记的布局
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /**
     * Register each type before the list shows; SparseIntArray returns 0 for an unregistered type
     * and inflating 0 fails. Types equal to HEADER_VIEW, FOOTER_VIEW or EMPTY_VIEW would be taken
     * as those rows.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }
}
