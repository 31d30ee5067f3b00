/*
 * Holds one schedule node's circle radius, its HH:mm label text and two color pairs, one for
 * before its time is reached and one for after. The isArrived flag, set by the bar's refreshView,
 * chooses which pair getShowColor and getShowPinColor return when the bar draws the node.
 */
package com.dalvidex.ehealth_lib.view.timeschedulebar;

public class TimeScheduleNode {

    /**
     * Starts false, so a node shows its background colors until it is marked arrived.
     */
    private boolean isArrived = false;

    private int bgColor;
    private int coverColor;

    private float radius;

    private String pinTxt;
    private int pinBgColor;
    private int pinCoverColor;

    public TimeScheduleNode() {
    }

    /**
     * isArrived is left false here.
     */
    public TimeScheduleNode(int bgColor, int coverColor, float radius, String pinTxt, int pinBgColor, int pinCoverColor) {
        this.bgColor = bgColor;
        this.coverColor = coverColor;
        this.radius = radius;
        this.pinTxt = pinTxt;
        this.pinBgColor = pinBgColor;
        this.pinCoverColor = pinCoverColor;
    }

    public int getShowColor(){
        return isArrived?coverColor:bgColor;
    }

    public int getShowPinColor(){
        return isArrived?pinCoverColor:pinBgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getCoverColor() {
        return coverColor;
    }

    public void setCoverColor(int coverColor) {
        this.coverColor = coverColor;
    }


    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public boolean isArrived() {
        return isArrived;
    }

    public void setIsArrived(boolean isArrived) {
        this.isArrived = isArrived;
    }

    public String getPinTxt() {
        return pinTxt;
    }

    public void setPinTxt(String pinTxt) {
        this.pinTxt = pinTxt;
    }

    public int getPinBgColor() {
        return pinBgColor;
    }

    public void setPinBgColor(int pinBgColor) {
        this.pinBgColor = pinBgColor;
    }

    public int getPinCoverColor() {
        return pinCoverColor;
    }

    public void setPinCoverColor(int pinCoverColor) {
        this.pinCoverColor = pinCoverColor;
    }
}
