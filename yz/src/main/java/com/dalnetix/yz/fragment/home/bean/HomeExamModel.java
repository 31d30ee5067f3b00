/*
 * Holds a list response of questionnaires, each entry carrying only a title string, alongside an
 * int code and a message.
 */
package com.dalnetix.yz.fragment.home.bean;

import java.util.List;

/**
 * 首页当前问卷(getCurrentExam)
 */
public class HomeExamModel {
    private int code;
    private String msg;
    /**
     * May be null or empty, so check it before reading the first entry.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String title;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
