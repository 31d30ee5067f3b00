/*
 * One title and value pair of strings for a detail row; neither field is checked or defaulted.
 */
package com.dalnetix.yz.fragment.home.bean;

/**
 * 报告详情的一行:名称和值
 */
public class ECGReportDetailBean {
    private String title;
    private String value;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
