/*
 * Maps three related responses (floors, departments and doctors) into one shape, so each list
 * element is the same DataBean with fields for all three. Any field a given response does not
 * carry stays null. A reader therefore has to know which query produced the list before choosing
 * which fields to show.
 */
package com.dalnetix.yz.autoGuide;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 医院楼层 / 科室 / 医生(queryFloor、queryDepartment、queryDoctor)，三者共用一个 DataBean
 */
public class GuideHospDetailModel {
    private int code;
    private String msg;
    /**
     * Null when the response has no data array; otherwise the elements follow the response order.
     */
    private ArrayList<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ArrayList<DataBean> getData() { return data; }
    public void setData(ArrayList<DataBean> data) { this.data = data; }

    /**
     * Serializable, so one element can be handed to another screen as an Intent extra. Every field
     * is a String, including depId, so ids must be compared with equals.
     */
    public static class DataBean implements Serializable {
        private String floor;
        private String introduce;
        private String depName;
        private String depId;
        private String depIntro;
        private String docName;
        private String principalship;
        private String imgUrl;
        private String hosName;
        private String docIntro;

        public String getFloor() { return floor; }
        public void setFloor(String floor) { this.floor = floor; }
        public String getIntroduce() { return introduce; }
        public void setIntroduce(String introduce) { this.introduce = introduce; }
        public String getDepName() { return depName; }
        public void setDepName(String depName) { this.depName = depName; }
        public String getDepId() { return depId; }
        public void setDepId(String depId) { this.depId = depId; }
        public String getDepIntro() { return depIntro; }
        public void setDepIntro(String depIntro) { this.depIntro = depIntro; }
        public String getDocName() { return docName; }
        public void setDocName(String docName) { this.docName = docName; }
        public String getPrincipalship() { return principalship; }
        public void setPrincipalship(String principalship) { this.principalship = principalship; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        public String getHosName() { return hosName; }
        public void setHosName(String hosName) { this.hosName = hosName; }
        public String getDocIntro() { return docIntro; }
        public void setDocIntro(String docIntro) { this.docIntro = docIntro; }
    }
}
