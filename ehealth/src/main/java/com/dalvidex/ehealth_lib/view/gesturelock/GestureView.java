/*
 * Turns a drag across a 3x3 grid of circles into an ordered list of point numbers and reports that
 * code when the finger lifts. It draws the circles, the segments joining selected points, and a
 * trailing line to the finger. The path list is shared by touch handling, drawing and getCode, and
 * clearDrawlineState locks input until its delayed reset runs.
 */
package com.dalvidex.ehealth_lib.view.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码：手指依次划过的点（编号1-9，按行排列）组成密码，抬起时交给 GestureCallBack；
 * clearDrawlineState(延时) 在给定毫秒后清除连线。
 */
public class GestureView extends View {

    public interface GestureCallBack {
        void onGestureCodeInput(String inputCode);
    }

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Point numbers in the order they were touched, each at most once.
     */
    private final List<Integer> path = new ArrayList<>();
    private GestureCallBack callBack;
    /**
     * -1 means no finger is down, which hides the trailing line in onDraw.
     */
    private float touchX = -1;
    private float touchY = -1;
    /**
     * Set while a delayed clear is pending. Touches are swallowed meanwhile, so a new gesture
     * cannot start on lines that are about to be wiped.
     */
    private boolean locked;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pointPaint.setColor(0xFF1D8BF2);
        linePaint.setColor(0xFF1D8BF2);
        linePaint.setStrokeWidth(4 * density);
    }

    public void setGestureCallBack(GestureCallBack callBack) {
        this.callBack = callBack;
    }

    public String getCode() {
        // Joins the numbers in order; for example, path [1, 5, 9] gives "159".
        StringBuilder sb = new StringBuilder();
        for (int p : path) {
            sb.append(p);
        }
        return sb.toString();
    }

    public void clearDrawlineState(long delayTime) {
        locked = true;
        // Runs from the view's message queue after delayTime ms. If this is called again before
        // then, the first reset to run ends the lock.
        postDelayed(() -> {
            path.clear();
            touchX = touchY = -1;
            locked = false;
            invalidate();
        }, delayTime);
    }

    private float cell() {
        // Uses the shorter side, so the grid stays square and sits at the top-left of the view.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float cx(int point) {
        // Column is (point-1)%3 and row is (point-1)/3. In a 300 px square each cell is 100 px, so
        // point 5 is at (150, 150) and point 9 at (250, 250).
        return cell() * ((point - 1) % 3) + cell() / 2;
    }

    private float cy(int point) {
        return cell() * ((point - 1) / 3) + cell() / 2;
    }

    /**
     * 坐标落在某点的圆内时返回其编号，否则 0
     */
    private int pointAt(float x, float y) {
        // The hit radius is a quarter cell, the same as the drawn circles, so positions between
        // circles match nothing.
        float r = cell() / 4;
        for (int p = 1; p <= 9; p++) {
            float dx = x - cx(p);
            float dy = y - cy(p);
            if (dx * dx + dy * dy <= r * r) {
                return p;
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture wipes the previous path, then falls through so the down position
                // itself can select a point.
                path.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                int p = pointAt(event.getX(), event.getY());
                // Only sampled positions are tested, so a circle crossed between two samples is
                // not added unless a sample lands inside it. Passing over a point already used
                // adds nothing.
                if (p != 0 && !path.contains(p)) {
                    path.add(p);
                }
                touchX = event.getX();
                touchY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchX = touchY = -1;
                invalidate();
                // A release with no point touched reports nothing.
                if (!path.isEmpty() && callBack != null) {
                    callBack.onGestureCodeInput(getCode());
                }
                return true;
            default:
                // ACTION_CANCEL ends up here, and the path and trailing-line position are left as
                // they were.
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = cell() / 4;
        for (int p = 1; p <= 9; p++) {
            // Selected points are drawn filled and the rest as outlines.
            pointPaint.setStyle(path.contains(p) ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx(p), cy(p), r, pointPaint);
        }
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(cx(path.get(i - 1)), cy(path.get(i - 1)), cx(path.get(i)), cy(path.get(i)), linePaint);
        }
        // touchX is -1 after release, so the line to the finger shows only while dragging.
        if (!path.isEmpty() && touchX >= 0) {
            int last = path.get(path.size() - 1);
            canvas.drawLine(cx(last), cy(last), touchX, touchY, linePaint);
        }
    }
}
