/*
 * Holds one province name for address picking, set once in the constructor.
 */
package com.dalvidex.ehealth_yz.ui.family.bean;

/**
 * 省份（地址选择）
 */
public class ProvinceBean {

    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
