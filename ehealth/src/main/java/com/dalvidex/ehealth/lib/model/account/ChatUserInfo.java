/*
 * Plain data holder for a chat user: identity, names, avatar path, role, token, groups, teams, and
 * create and update timestamps, all as strings with getters and setters.
 */
package com.dalvidex.ehealth.lib.model.account;

public class ChatUserInfo {

    /**
     * Role codes are strings to match the String type of roleType.
     */
    public static final String ROLE_TYPE_DOCTOR = "1";  //医生
    public static final String ROLE_TYPE_PATIENT = "2";   //患者

    /**
     * Every field starts as an empty string, so after the no-argument constructor each getter
     * returns an empty string, not null.
     */
    private String idNo = "";
    /**
     * Timestamps are kept as strings exactly as given; nothing here parses or checks their format.
     */
    private String crtTimeStamp = "";
    private String defaultGroupId = "";
    private String groups = "";
    private String imagePath = "";
    private String nickyName = "";
    private String roleType = "";
    private String ryToken = "";
    private String sysUserId = "";
    private String teams = "";
    private String uptTimeStamp = "";
    private String userId = "";
    private String userName = "";

    /**
     * Leaves all fields at their empty-string defaults; setters can fill them one by one later.
     */
    public ChatUserInfo(){}

    /**
     * Assigns all thirteen values in parameter order, which matches field declaration order with
     * idNo first. A null argument replaces the empty default, so getters can then return null.
     */
    public ChatUserInfo(String idNo, String crtTimeStamp, String defaultGroupId, String groups,
                        String imagePath, String nickyName, String roleType, String ryToken, String sysUserId,
                        String teams, String uptTimeStamp, String userId, String userName) {
        this.idNo = idNo;
        this.crtTimeStamp = crtTimeStamp;
        this.defaultGroupId = defaultGroupId;
        this.groups = groups;
        this.imagePath = imagePath;
        this.nickyName = nickyName;
        this.roleType = roleType;
        this.ryToken = ryToken;
        this.sysUserId = sysUserId;
        this.teams = teams;
        this.uptTimeStamp = uptTimeStamp;
        this.userId = userId;
        this.userName = userName;
    }

    public String getCrtTimeStamp() {
        return crtTimeStamp;
    }

    public void setCrtTimeStamp(String crtTimeStamp) {
        this.crtTimeStamp = crtTimeStamp;
    }

    public String getDefaultGroupId() {
        return defaultGroupId;
    }

    public void setDefaultGroupId(String defaultGroupId) {
        this.defaultGroupId = defaultGroupId;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getNickyName() {
        return nickyName;
    }

    public void setNickyName(String nickyName) {
        this.nickyName = nickyName;
    }

    /**
     * Returns the stored code unchanged; nothing here checks that it equals one of the two role
     * constants.
     */
    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getTeams() {
        return teams;
    }

    public void setTeams(String teams) {
        this.teams = teams;
    }

    public String getUptTimeStamp() {
        return uptTimeStamp;
    }

    public void setUptTimeStamp(String uptTimeStamp) {
        this.uptTimeStamp = uptTimeStamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdNo() {
        return idNo;
    }

    /**
     * Like every setter here, accepts any string, including null, and does no validation.
     */
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
