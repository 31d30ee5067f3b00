/*
 * Pairs a hospital code with its list of HosParam rows, and nests a QueryParam holding the area
 * and hospital codes for a lookup.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HosParamInfo implements Serializable{

    private static final long serialVersionUID = 2554329793841754171L;

    public static class QueryParam{
        public String areaCode;
        public String  hospitalCode;

        public QueryParam(String areaCode, String hospitalCode) {
            this.areaCode = areaCode;
            this.hospitalCode = hospitalCode;
        }
    }

    private String hospitalCode = "";
    /**
     * Starts as an empty list. The setter stores the given reference and the getter returns it, so
     * changes to the returned list alter this object, and setting null replaces the default.
     */
    private List<HosParam> hospitalParamList = new ArrayList<>();

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public List<HosParam> getHospitalParamList() {
        return hospitalParamList;
    }

    public void setHospitalParamList(List<HosParam> hospitalParamList) {
        this.hospitalParamList = hospitalParamList;
    }
}
