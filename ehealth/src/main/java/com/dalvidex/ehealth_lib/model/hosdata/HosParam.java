/*
 * Holds one hospital parameter as three strings and defines equality by parameter code alone.
 * equals and hashCode both read only paramCode, so hospitalCode and paramValue never affect
 * whether two instances match or which hash bucket they land in.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import java.io.Serializable;

/**
 * 医院参数（greenDAO实体，表 HosParams）：同一医院同一参数码只有一行；
 * 参数按参数码相等，医院参数与默认参数（hospitalCode = isDefault）合并时医院参数优先
 */

public class HosParam implements Serializable {

    private String paramCode = "";
    private String paramValue = "";
    private String hospitalCode = "";

    public HosParam() {
    }

    public HosParam(String paramCode, String paramValue, String hospitalCode) {
        this.paramCode = paramCode;
        this.paramValue = paramValue;
        this.hospitalCode = hospitalCode;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two params with the same code from different hospitals are equal, so a HashSet keeps
        // whichever was added first. An instance with a null paramCode equals only itself.
        return o instanceof HosParam && paramCode != null && paramCode.equals(((HosParam) o).paramCode);
    }

    @Override
    public int hashCode() {
        return paramCode == null ? 0 : paramCode.hashCode();
    }
}
