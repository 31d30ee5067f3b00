/*
 * Gives every item the same trailing gap, the last item included, on the side set by the
 * orientation passed to the constructor.
 */
package com.dalvidex.ehealth_lib.view.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间隔：纵向列表在每项下方、横向列表在每项右侧留出 space 像素
 */
public class ItemDecorationV1 extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;

    public ItemDecorationV1(int orientation, int space) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than OrientationHelper.HORIZONTAL is treated as vertical, and space is
        // applied as raw pixels.
        if (orientation == OrientationHelper.HORIZONTAL) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
