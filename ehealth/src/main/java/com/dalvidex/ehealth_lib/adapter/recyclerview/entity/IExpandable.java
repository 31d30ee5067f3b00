/*
 * Lets a list item carry sub-items that the adapter inserts or removes under it.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview.entity;

import java.util.List;

/**
 * 可展开的列表项
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
