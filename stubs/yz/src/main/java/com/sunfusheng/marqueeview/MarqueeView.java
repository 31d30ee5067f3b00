/*
 * Stand-in for the MarqueeView library (a vertically flipping one-line text list): a ViewFlipper
 * with one TextView per item, flipping every few seconds; a tap reports the shown item.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private final List<CharSequence> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The interval is fixed at 3000 ms. Unlike the library, no marquee attributes (interval,
        // text size, colour) are read from attrs, and no slide animations are set.
        setFlipInterval(3000);
    }

    public void startWithList(List<? extends CharSequence> list) {
        stopFlipping();
        removeAllViews();
        items.clear();
        if (list == null) {
            return;
        }
        items.addAll(list);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final TextView tv = new TextView(getContext());
            tv.setText(items.get(i));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, tv);
                }
            });
            addView(tv);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
