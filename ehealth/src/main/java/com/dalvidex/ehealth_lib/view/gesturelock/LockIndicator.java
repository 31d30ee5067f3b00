/*
 * Draws a 3x3 grid of circles in a square of the view's shorter side, filling each circle whose
 * digit 1 to 9 appears in the stored path string. For example, "159" fills the top-left, centre
 * and bottom-right circles.
 */
package com.dalvidex.ehealth_lib.view.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势密码的小九宫格预览：setPath 给出的点（编号1-9）实心显示
 */
public class LockIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String path = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1D8BF2);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setPath(String path) {
        // Null is stored as empty, so onDraw never reads null and all circles show as outlines.
        this.path = path == null ? "" : path;
        invalidate();
    }

    public String getPath() {
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int p = 1; p <= 9; p++) {
            // Only presence counts: order and repeats in the string change nothing, and characters
            // other than 1 to 9 are ignored.
            paint.setStyle(path.indexOf((char) ('0' + p)) >= 0 ? Paint.Style.FILL : Paint.Style.STROKE);
            // Same layout as the gesture grid: column (p-1)%3, row (p-1)/3, radius a quarter cell.
            canvas.drawCircle(cell * ((p - 1) % 3) + cell / 2, cell * ((p - 1) / 3) + cell / 2, cell / 4, paint);
        }
    }
}
