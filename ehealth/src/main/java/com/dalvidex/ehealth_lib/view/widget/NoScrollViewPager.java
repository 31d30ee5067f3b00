/*
 * Adds a switch that turns off swiping. While noScroll is true, both touch handlers return false
 * without handing the event to ViewPager, so pages change only from code. setCurrentItem then
 * jumps to the page without animation.
 */
package com.dalvidex.ehealth_lib.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的ViewPager（setNoScroll(true) 后只能由代码切换页面）
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short-circuit means ViewPager never receives the event while swiping is disabled.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Without scrolling there is no page animation either.
        super.setCurrentItem(item, !noScroll);
    }
}
