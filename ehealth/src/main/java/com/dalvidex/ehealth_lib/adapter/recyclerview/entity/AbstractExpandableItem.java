/*
 * Stores an item's sub-items and expanded flag for the adapter's expand and collapse; subclasses
 * still supply getLevel.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 可展开列表项的基类：持有子项与展开状态
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    /**
     * Returned as is to the adapter; changing it while expanded changes how many rows collapse
     * removes.
     */
    protected List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    public boolean hasSubItem() {
        return mSubItems != null && mSubItems.size() > 0;
    }

    /**
     * The list is created on first add, so a fresh item has no sub-items.
     */
    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }
}
