/*
 * Holds one doctor record as thirteen text fields with getters and setters, stored by
 * DoctorUserInfoDao with idNo as the primary key. Every field starts as an empty string, but the
 * all-fields constructor and the setters accept null, and the DAO passes null for each NULL column
 * it reads.
 */
package com.dalvidex.ehealth_lib.model.account;

/**
 * 医生用户信息（greenDAO实体，表 DoctorUserInfo，主键 idNo）
 */
public class DoctorUserInfo {

    /**
     * Because idNo starts non-null, an object whose key was never set still passes the DAO's
     * hasKey check and binds an empty string as its key.
     */
    private String idNo = "";
    private String attitudeNum = "";
    private String departmentId = "";
    private String departmentName = "";
    private String effectNum = "";
    private String expertDesc = "";
    private String expertId = "";
    private String expertName = "";
    private String expertSpeciality = "";
    private String expertTitle = "";
    private String hospitalCode = "";
    private String hospitalName = "";
    private String imgUrl = "";

    /**
     * Leaves every field at its empty-string default; a field left that way is stored as empty
     * text, not NULL, because the DAO binds any non-null value.
     */
    public DoctorUserInfo() {
    }

    /**
     * Parameter order must match the DAO's column order, since DoctorUserInfoDao.readEntity passes
     * thirteen strings by position and a swap among same-typed arguments still compiles. A NULL
     * IMG_URL column arrives here as null, so getImgUrl then returns null rather than the empty
     * default.
     */
    public DoctorUserInfo(String idNo, String attitudeNum, String departmentId, String departmentName, String effectNum, String expertDesc, String expertId, String expertName, String expertSpeciality, String expertTitle, String hospitalCode, String hospitalName, String imgUrl) {
        this.idNo = idNo;
        this.attitudeNum = attitudeNum;
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.effectNum = effectNum;
        this.expertDesc = expertDesc;
        this.expertId = expertId;
        this.expertName = expertName;
        this.expertSpeciality = expertSpeciality;
        this.expertTitle = expertTitle;
        this.hospitalCode = hospitalCode;
        this.hospitalName = hospitalName;
        this.imgUrl = imgUrl;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getAttitudeNum() {
        return attitudeNum;
    }

    public void setAttitudeNum(String attitudeNum) {
        this.attitudeNum = attitudeNum;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getEffectNum() {
        return effectNum;
    }

    public void setEffectNum(String effectNum) {
        this.effectNum = effectNum;
    }

    public String getExpertDesc() {
        return expertDesc;
    }

    public void setExpertDesc(String expertDesc) {
        this.expertDesc = expertDesc;
    }

    public String getExpertId() {
        return expertId;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public String getExpertSpeciality() {
        return expertSpeciality;
    }

    public void setExpertSpeciality(String expertSpeciality) {
        this.expertSpeciality = expertSpeciality;
    }

    public String getExpertTitle() {
        return expertTitle;
    }

    public void setExpertTitle(String expertTitle) {
        this.expertTitle = expertTitle;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
