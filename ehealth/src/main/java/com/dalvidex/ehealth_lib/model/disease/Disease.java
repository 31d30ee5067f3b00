/*
 * Plain holder for one symptom row: crowd, body part, symptom name, the linked department, and a
 * string department id for the recommendation lookup. It has a no-argument constructor and a full
 * twelve-argument one whose order follows the field declarations, plus a getter and setter for
 * every field.
 */
package com.dalvidex.ehealth_lib.model.disease;

import java.io.Serializable;

/**
 * 症状（greenDAO实体，表 disease）：人群、部位、症状名与对应科室；由 asset disease.txt 导入
 */

public class Disease implements Serializable {

    /**
     * id is the only boxed field, so it alone can be null; the int fields default to 0.
     */
    private Long id;
    private int orderId;
    private int diseaseId;
    private int crowdId;
    /**
     * String fields start empty, but the full constructor stores whatever it is given, including
     * null.
     */
    private String crowdName = "";
    private int bodyId;
    private String bodyName = "";
    private String diseaseName = "";
    private int departmentId;
    private String departmentName = "";
    /**
     * isCommon is an int rather than a boolean; the class does not limit it to 0 or 1.
     */
    private int isCommon;
    /**
     * A String, unlike the int departmentId; it matches the type of
     * BaiduDep.QueryParam.baiduDepartmentId.
     */
    private String baiduDepartmentId = "";

    public Disease() {
    }

    /**
     * Arguments are taken in field-declaration order; neighbours such as diseaseId and crowdId
     * share a type, so a swap compiles without warning.
     */
    public Disease(Long id, int orderId, int diseaseId, int crowdId, String crowdName, int bodyId, String bodyName, String diseaseName, int departmentId, String departmentName, int isCommon, String baiduDepartmentId) {
        this.id = id;
        this.orderId = orderId;
        this.diseaseId = diseaseId;
        this.crowdId = crowdId;
        this.crowdName = crowdName;
        this.bodyId = bodyId;
        this.bodyName = bodyName;
        this.diseaseName = diseaseName;
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.isCommon = isCommon;
        this.baiduDepartmentId = baiduDepartmentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(int diseaseId) {
        this.diseaseId = diseaseId;
    }

    public int getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(int crowdId) {
        this.crowdId = crowdId;
    }

    public String getCrowdName() {
        return crowdName;
    }

    public void setCrowdName(String crowdName) {
        this.crowdName = crowdName;
    }

    public int getBodyId() {
        return bodyId;
    }

    public void setBodyId(int bodyId) {
        this.bodyId = bodyId;
    }

    public String getBodyName() {
        return bodyName;
    }

    public void setBodyName(String bodyName) {
        this.bodyName = bodyName;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public String getBaiduDepartmentId() {
        return baiduDepartmentId;
    }

    public void setBaiduDepartmentId(String baiduDepartmentId) {
        this.baiduDepartmentId = baiduDepartmentId;
    }

}
