/*
 * Holds one named region read from a JSON object: a part name plus the x/y of four corners
 * (left-top, left-bottom, right-top, right-bottom) in body-image pixels. SymptomsGuideView reads
 * the coordinate fields directly and turns each record into a four-point polygon keyed by the
 * name.
 */
package com.dalnetix.yz.guidance.widget;

import org.json.JSONObject;

public class SympotomsGuideRawPoint {

    /**
     * Starts empty, so an instance from the no-arg constructor still has a non-null name to use as
     * a map key.
     */
    private String whatpart = "";
    int ltx, lty, lbx, lby, rtx, rty, rbx, rby;

    public SympotomsGuideRawPoint() {
    }

    /**
     * Missing keys fall back to the org.json defaults: an empty name, and 0 for each coordinate,
     * which puts that corner at the image origin.
     */
    public SympotomsGuideRawPoint(JSONObject json) {
        whatpart = json.optString("whatpart");
        ltx = json.optInt("ltx");
        lty = json.optInt("lty");
        lbx = json.optInt("lbx");
        lby = json.optInt("lby");
        rtx = json.optInt("rtx");
        rty = json.optInt("rty");
        rbx = json.optInt("rbx");
        rby = json.optInt("rby");
    }

    public String getWhatpart() {
        return whatpart;
    }

    public void setWhatpart(String whatpart) {
        this.whatpart = whatpart;
    }

    public int getLtx() {
        return ltx;
    }

    public void setLtx(int ltx) {
        this.ltx = ltx;
    }

    public int getLty() {
        return lty;
    }

    public void setLty(int lty) {
        this.lty = lty;
    }

    public int getLbx() {
        return lbx;
    }

    public void setLbx(int lbx) {
        this.lbx = lbx;
    }

    public int getLby() {
        return lby;
    }

    public void setLby(int lby) {
        this.lby = lby;
    }

    public int getRtx() {
        return rtx;
    }

    public void setRtx(int rtx) {
        this.rtx = rtx;
    }

    public int getRty() {
        return rty;
    }

    public void setRty(int rty) {
        this.rty = rty;
    }

    public int getRbx() {
        return rbx;
    }

    public void setRbx(int rbx) {
        this.rbx = rbx;
    }

    public int getRby() {
        return rby;
    }

    public void setRby(int rby) {
        this.rby = rby;
    }

}
