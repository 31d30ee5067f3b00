/*
 * Holds one fixed option as a code and a display name, both starting empty; toString returns the
 * name, so string rendering shows it.
 */
package com.dalvidex.ehealth_yz.model;

/**
 * 健康档案的固定选项（asset options.json 中各项的取值）：编码与名称
 */
public class HealthOptList {
    private String code = "";
    private String name = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
