/*
 * Draws a column of index letters and, on touch, scrolls a LinearLayoutManager to the first data
 * item whose group tag matches the letter touched. The data list is sorted in place and kept by
 * reference, so positions only line up if the same list backs the adapter. setNeedRealIndex must
 * be called before setmSourceDatas, because only setmSourceDatas rebuilds the letter list from the
 * data.
 */
package com.dalvidex.ehealth_lib.view.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalvidex.ehealth_lib.view.suspension.ISuspensionInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 右侧字母索引条：按下某个字母时列表滚动到该分组的第一项。
 * setNeedRealIndex(true) 时只列出数据中出现的分组标签，否则列出 A-Z 与 #。
 * setmSourceDatas 将数据按分组标签原地排序（A-Z，# 在最后，同组保持原顺序），列表与分组标题随之。
 */
public class IndexBar extends View {

    /**
     * The order of this array sets the sort order of the data, with "#" last.
     */
    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts with every letter. Only a setmSourceDatas call made while needRealIndex is set
     * replaces it, so turning needRealIndex off later keeps the last derived list.
     */
    private List<String> indexes = new ArrayList<>(Arrays.asList(ALL));
    private boolean needRealIndex;
    private List<? extends ISuspensionInterface> mSourceDatas;
    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends ISuspensionInterface> sourceDatas) {
        this.mSourceDatas = sourceDatas;
        if (sourceDatas != null) {
            // Tags missing from ALL get index -1 and sort ahead of "A". The sort is stable, so
            // items with equal tags keep their order.
            Collections.sort(sourceDatas, (a, b) -> Arrays.asList(ALL).indexOf(a.getSuspensionTag()) - Arrays.asList(ALL).indexOf(b.getSuspensionTag()));
        }
        if (needRealIndex) {
            // Collects tags in first-seen order, which after the sort follows ALL with each tag
            // once. Null data gives an empty list, and then nothing is drawn or handled.
            indexes = new ArrayList<>();
            if (sourceDatas != null) {
                for (ISuspensionInterface d : sourceDatas) {
                    if (!indexes.contains(d.getSuspensionTag())) {
                        indexes.add(d.getSuspensionTag());
                    }
                }
            }
        }
        return this;
    }

    public List<String> getIndexes() {
        return indexes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        // Each label gets an equal slot. Subtracting half of descent plus ascent centres the
        // glyphs on the middle of the slot.
        float h = (float) getHeight() / indexes.size();
        for (int i = 0; i < indexes.size(); i++) {
            float y = h * i + h / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexes.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return false;
        }
        // Maps the touch height to a slot. For example, with 27 labels on a 540 px view, y = 45
        // gives 45 / 540 * 27 = 2.25, which selects "C".
        int i = (int) (event.getY() / getHeight() * indexes.size());
        // The clamp keeps a drag above or below the view on the first or last label.
        i = Math.max(0, Math.min(indexes.size() - 1, i));
        scrollTo(indexes.get(i));
        return true;
    }

    private void scrollTo(String tag) {
        if (mSourceDatas == null || mLayoutManager == null) {
            return;
        }
        // Searches in order for the first item with the tag; offset 0 puts that item at the top,
        // and if no item matches the list stays where it is.
        for (int p = 0; p < mSourceDatas.size(); p++) {
            if (tag.equals(mSourceDatas.get(p).getSuspensionTag())) {
                mLayoutManager.scrollToPositionWithOffset(p, 0);
                return;
            }
        }
    }
}
