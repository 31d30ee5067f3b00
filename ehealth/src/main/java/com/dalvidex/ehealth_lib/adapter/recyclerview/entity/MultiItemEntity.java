/*
 * Lets a list item pick its row layout and grid column span.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview.entity;

/**
 * 多类型列表项：类型决定条目布局，占列数用于网格布局
 */
public interface MultiItemEntity {
    int getItemType();

    int getSpanSize();
}
