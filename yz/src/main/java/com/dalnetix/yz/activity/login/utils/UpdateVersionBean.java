/*
 * Maps a version-check response into a list of per-platform entries. Every entry field is kept as
 * a String, so tests of doFlag and any comparison of versionNew work on text, not numbers.
 */
package com.dalnetix.yz.activity.login.utils;

import java.util.ArrayList;

/**
 * 版本列表接口的返回:每个平台一条(mobileType)，versionNew 最新版本号，versionOld 安装包地址，
 * doFlag "1" 强制更新 / "2" 可选更新，content 更新说明
 */
public class UpdateVersionBean {
    private int code;
    private String msg;
    /**
     * Null if the response has no data array. There is one entry per platform, so look an entry up
     * by mobileType rather than by its index.
     */
    private ArrayList<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ArrayList<DataBean> getData() { return data; }
    public void setData(ArrayList<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String mobileType;
        private String versionNew;
        private String versionOld;
        /**
         * Kept as text, so the flag values "1" and "2" must be compared with equals, not with ==.
         */
        private String doFlag;
        private String content;

        public String getMobileType() { return mobileType; }
        public void setMobileType(String mobileType) { this.mobileType = mobileType; }
        public String getVersionNew() { return versionNew; }
        public void setVersionNew(String versionNew) { this.versionNew = versionNew; }
        public String getVersionOld() { return versionOld; }
        public void setVersionOld(String versionOld) { this.versionOld = versionOld; }
        public String getDoFlag() { return doFlag; }
        public void setDoFlag(String doFlag) { this.doFlag = doFlag; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
