/*
 * Serializable pair of areaCode and areaName, both defaulting to empty strings. toString returns
 * the name for display.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import java.io.Serializable;

/**
 * 地区（getAreaByProduct）
 */
public class City implements Serializable {

    private String areaCode = "";
    private String areaName = "";

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        // Returns areaName, so a City placed anywhere that renders objects through toString shows
        // its name rather than its code.
        return areaName;
    }
}
