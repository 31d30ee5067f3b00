/*
 * A plain bean of five string fields describing the current user; each getter and setter stores or
 * returns its value unchanged. No constructor sets anything, so every field stays null until its
 * setter runs.
 */
package com.dalvidex.ehealth_yz.ui.web.js.callback;

/**
 * getLoginInfo 的应答数据：当前用户
 */
public class JsLoginInfo {
    private String pltUserId;
    private String sid;
    private String idnum;
    private String phone;
    private String name;

    public String getPltUserId() {
        return pltUserId;
    }

    public void setPltUserId(String pltUserId) {
        this.pltUserId = pltUserId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
