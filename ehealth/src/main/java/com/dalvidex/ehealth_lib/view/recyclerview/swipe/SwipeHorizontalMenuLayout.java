/*
 * Lets a list row slide its content view left, by translationX, to uncover the menu children
 * behind it. onInterceptTouchEvent and onTouchEvent share downX and downTranslation, so a drag
 * continues from wherever the content already sits. On release the row snaps open or closed with a
 * 150 ms animation. When a menu child starts out not visible, the menu is shown only while the
 * content is moved away.
 */
package com.dalvidex.ehealth_lib.view.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 左滑显示菜单的列表项：内容（id smContentView）盖在右侧菜单之上，向左滑动露出菜单，
 * 向右滑动或点击内容收起。setSwipeEnable(false) 的项不能滑动。
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {

    private boolean swipeEnable = true;
    private float downX;
    /**
     * Content translation at finger-down, so a drag that starts on an open row begins from
     * -menuWidth rather than 0.
     */
    private float downTranslation;
    private boolean dragging;
    /**
     * Decided once, after inflation; children added later do not change it.
     */
    private boolean menuHidden;
    /**
     * Minimum horizontal movement, in pixels, before a touch counts as a swipe.
     */
    private final int touchSlop;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            smoothCloseMenu();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    private View content() {
        // Looks the id up by name at runtime. If it is absent, the last child, which a FrameLayout
        // draws on top, is used as the content.
        int id = getResources().getIdentifier("smContentView", "id", getContext().getPackageName());
        View v = id == 0 ? null : findViewById(id);
        return v != null ? v : getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        // The widest non-content child sets how far the row opens; for example, menu children 80
        // and 120 px wide give 120. Before layout every width is 0, so the row cannot open yet.
        int w = 0;
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != content) {
                w = Math.max(w, getChildAt(i).getWidth());
            }
        }
        return w;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Any non-content child that is not VISIBLE after inflation switches on visibility
            // toggling for all menu children.
            menuHidden |= getChildAt(i) != content() && getChildAt(i).getVisibility() != VISIBLE;
        }
    }

    /**
     * A menu that the layout hides shows only while the content is moved aside (hidden, it takes no
     * taps); a menu that the layout shows stays shown.
     */
    private void showMenu(boolean show) {
        View content = content();
        for (int i = 0; menuHidden && i < getChildCount(); i++) {
            if (getChildAt(i) != content) {
                getChildAt(i).setVisibility(show ? VISIBLE : INVISIBLE);
            }
        }
    }

    public boolean isMenuOpen() {
        View content = content();
        // Also true during the opening and closing animations, because any negative translation
        // counts.
        return content != null && content.getTranslationX() < 0;
    }

    public void smoothOpenMenu() {
        View content = content();
        if (content != null) {
            // The menu is shown before the slide, so it is already visible as the content moves
            // away.
            showMenu(true);
            content.animate().translationX(-menuWidth()).setDuration(150).start();
        }
    }

    public void smoothCloseMenu() {
        View content = content();
        if (content != null) {
            // The menu is hidden only when the animation ends, so it stays visible under the
            // content while it slides back.
            content.animate().translationX(0).setDuration(150).withEndAction(() -> showMenu(false)).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Recorded here because, when a child consumes the down, onTouchEvent only sees
                // events after interception begins.
                downTranslation = content() != null ? content().getTranslationX() : 0;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested. Once past the slop, the parent is asked not
                // to intercept the rest of the gesture, and returning true sends later events to
                // onTouchEvent.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downTranslation = content != null ? content.getTranslationX() : 0;
                // Taking the down when no child took it is what makes the following moves arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    // Clamps between fully open and closed. For example, with menuWidth 120 and
                    // the row open at -120, dragging 50 px to the right gives -70.
                    float dx = Math.min(0, Math.max(-menuWidth(), ev.getX() - downX + downTranslation));
                    content.setTranslationX(dx);
                    showMenu(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens when more than half the menu shows; -70 with menuWidth 120 is past 60, so
                // it opens. A release within the slop is a tap, and a tap always closes, even from
                // fully open.
                if (content != null && -content.getTranslationX() > menuWidth() / 2f
                        && !(ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) <= touchSlop)) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                // Cleared so the next gesture is not intercepted until it moves past the slop
                // again.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
