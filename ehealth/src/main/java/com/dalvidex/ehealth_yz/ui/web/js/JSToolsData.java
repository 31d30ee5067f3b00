/*
 * Holds the name of a health tool the page asks for, in a public field with accessors, and lists
 * the three tool kinds as an enum.
 */
package com.dalvidex.ehealth_yz.ui.web.js;

import java.io.Serializable;

/**
 * js调用app接口中的工具部分相关数据
 */
public class JSToolsData implements Serializable{
    private static final long serialVersionUID = 2428823173574340006L;

    /**
     * 健康工具名称
     */
    public String feature = "";

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }


    /**
     * 健康工具的类型
     */
    public enum ToolsType {
        childbirth,
        vaccine,
        BMI
    }


}
