/*
 * Holds the connecting line's colors, pixel width, stroke height and step rate. TimeScheduleBar
 * fills it in createLine and refreshView and reads it in drawLine; a new instance has step rate 0,
 * which draws no covered part.
 */
package com.dalvidex.ehealth_lib.view.timeschedulebar;

public class TimeScheduleLine {

    private int lineBgColor;
    private int lineCoverColor;
    private int lineWidth;
    private float lineHeight;
    /**
     * Half-slots reached plus one, as computed by the bar's getLoadingRate.
     */
    private float stepRate;


    public TimeScheduleLine() {
    }

    /**
     * Leaves stepRate at 0; the int lineHeight is widened to float.
     */
    public TimeScheduleLine(int lineBgColor, int lineCoverColor, int lineWidth, int lineHeight) {
        this.lineBgColor = lineBgColor;
        this.lineCoverColor = lineCoverColor;
        this.lineWidth = lineWidth;
        this.lineHeight = lineHeight;
    }

    public int getLineBgColor() {
        return lineBgColor;
    }

    public void setLineBgColor(int lineBgColor) {
        this.lineBgColor = lineBgColor;
    }

    public int getLineCoverColor() {
        return lineCoverColor;
    }

    public void setLineCoverColor(int lineCoverColor) {
        this.lineCoverColor = lineCoverColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getStepRate() {
        return stepRate;
    }

    public void setStepRate(float stepRate) {
        this.stepRate = stepRate;
    }
}
