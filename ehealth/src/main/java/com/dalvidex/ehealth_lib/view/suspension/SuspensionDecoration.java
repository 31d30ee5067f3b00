/*
 * Reserves a header strip above each item that starts a group, draws the tag there, and pins the
 * tag of the first visible item at the top of the list. A group start is found by comparing each
 * position's tag with the one before it. The data must therefore be sorted by tag, or one tag
 * shows up as several groups.
 */
package com.dalvidex.ehealth_lib.view.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 分组标题装饰：每组第一项上方画出分组标签，列表顶部悬停当前组的标签
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends ISuspensionInterface> mDatas;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Header height is 24 dp and the text inset 12 dp, converted with the screen density; at
     * density 2 that is 48 px and 24 px.
     */
    private final int titleHeight;
    private final int padding;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (24 * density);
        padding = (int) (12 * density);
        bgPaint.setColor(0xFFEEEEEE);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(13 * density);
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        this.mDatas = datas;
        return this;
    }

    private String tagAt(int position) {
        // Null data or any position outside the list, negative ones included, gives null, which
        // callers treat as no group.
        return mDatas == null || position < 0 || position >= mDatas.size() ? null : mDatas.get(position).getSuspensionTag();
    }

    private boolean isGroupFirst(int position) {
        String tag = tagAt(position);
        // For example, with tags A, A, B, positions 0 and 2 start groups and position 1 does not.
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // This extra top offset opens the gap that onDraw fills with the header.
        outRect.set(0, isGroupFirst(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (isGroupFirst(position)) {
                // The header sits in the gap just above the child, so it scrolls with the item.
                drawTitle(c, parent, child.getTop() - titleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawn after the items, so the pinned header covers whatever scrolls under it.
        if (parent.getChildCount() > 0) {
            View first = parent.getChildAt(0);
            String tag = tagAt(((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition());
            if (tag != null) {
                // Uses the tag of child 0, which may be partly scrolled above the top edge, so the
                // pinned header names the group currently being scrolled through.
                drawTitle(c, parent, parent.getPaddingTop(), tag);
            }
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, bgPaint);
        // Subtracting half of descent plus ascent centres the text vertically in the strip.
        float y = top + titleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        c.drawText(tag, parent.getPaddingLeft() + padding, y, textPaint);
    }
}
