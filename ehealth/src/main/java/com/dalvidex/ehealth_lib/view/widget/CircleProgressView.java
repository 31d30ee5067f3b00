/*
 * Draws a round button: a translucent disc, a ring arc that starts at the top and grows clockwise
 * with progress over maxProgress, and centred text. Each setter stores its value and calls
 * invalidate, so onDraw repaints with the new state. The centre text is the explicit text when one
 * is set, and otherwise the progress number followed by the unit. The view is made clickable in
 * its constructor.
 */
package com.dalvidex.ehealth_lib.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形倒计时按钮：环按 progress/maxProgress 画出，中心显示文字（setText）或 进度+单位
 */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;
    private String unit = "";
    private String text;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and scaled by the screen density, so the stroke is 3 dp and the
        // text 13 dp.
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setColor(0x88000000);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(13 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setClickable(true);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * 当前显示的文字
     */
    public String getShownText() {
        // Setting text back to null returns to the progress display; progress 5 with unit "s"
        // shows "5s".
        return text != null ? text : progress + unit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = ringPaint.getStrokeWidth();
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, bgPaint);
        // The arc's bounds are inset by one stroke width from the disc edge on every side.
        oval.set(getWidth() / 2f - r + stroke, getHeight() / 2f - r + stroke, getWidth() / 2f + r - stroke, getHeight() / 2f + r - stroke);
        // A zero or negative maximum draws no arc instead of dividing by zero; progress 25 of 100
        // gives a 90-degree sweep.
        float sweep = maxProgress <= 0 ? 0 : 360f * progress / maxProgress;
        // -90 degrees puts the start at 12 o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the text vertically on the middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getShownText(), getWidth() / 2f, y, textPaint);
    }
}
