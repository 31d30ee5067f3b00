/*
 * Hospital record that serves as a greenDAO row and a display item at once. HosDao builds
 * instances through the seven-argument constructor and writes them back through the getters.
 * getData hands the instance itself to the Helper base class, and toString yields hospitalName.
 * The nested QueryParam carries an areaCode and hospitalCode pair for lookups.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import com.dalvidex.ehealth_lib.model.hosdata.helper.Helper;

import java.io.Serializable;

/**
 * 医院（greenDAO实体，表 Hos，主键 hospitalCode）；由服务端 searchHospitalInfoNew 下发
 */

public class Hos extends Helper implements Serializable {

    /**
     * 医院查询参数
     */
    public static class QueryParam {
        public String areaCode;
        public String hospitalCode;

        /**
         * Both values are stored as given, and either may be null.
         */
        public QueryParam(String areaCode, String hospitalCode) {
            this.areaCode = areaCode;
            this.hospitalCode = hospitalCode;
        }
    }

    /**
     * Fields start as "" when built with the no-argument constructor, but HosDao.readEntity passes
     * null for any NULL column, so a loaded Hos can hold null strings.
     */
    private String hospitalCode = "";
    private String hospitalName = "";
    private String areaCode = "";
    /**
     * Defaults to 0, and the matching column is declared NOT NULL in HosDao, so it is always
     * written and read as a number.
     */
    private int orderNo;
    private String hospitalLevel = "";
    private String hospitalAddress = "";
    private String imgUrl = "";

    public Hos() {
    }

    /**
     * Parameter order matches column order 0 to 6 in HosDao, which passes cursor values in this
     * exact sequence. Reordering parameters would silently put values in the wrong fields.
     */
    public Hos(String hospitalCode, String hospitalName, String areaCode, int orderNo, String hospitalLevel, String hospitalAddress, String imgUrl) {
        this.hospitalCode = hospitalCode;
        this.hospitalName = hospitalName;
        this.areaCode = areaCode;
        this.orderNo = orderNo;
        this.hospitalLevel = hospitalLevel;
        this.hospitalAddress = hospitalAddress;
        this.imgUrl = imgUrl;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    protected Hos getData() {
        // Returns this object, so the Helper base class reads its data from the same fields the
        // getters expose.
        return this;
    }

    @Override
    public String toString() {
        // Returns hospitalName, which may be null for a row loaded with a NULL HOSPITAL_NAME.
        return hospitalName;
    }
}
