/*
 * Carries the fields of a patient add, edit or delete request; EditType turns the chosen operation
 * into the string code held in typeId.
 */
package com.dalvidex.ehealth_lib.model.patient;

import java.io.Serializable;

public class PatientEdit implements Serializable{
    private static final long serialVersionUID = -5481837786502867782L;


    public static class QueryParam{
        public String userID;//用户ID
        public String patientName;//患者姓名
        public String patientID;//患者身份证号
        public String patientPhoneNum;//患者电话号码
        public String guarderIdNo;//监护人证件号
        public String typeId;//对患者信息进行操作的类型1：新增，2：编辑，3：删除
        public String verifyCode;//验证码
        public String sessionId;//sessionID

        public QueryParam(String userID, String patientName, String patientID, String patientPhoneNum, String guarderIdNo, EditType type, String verifyCode, String sessionId) {
            this.userID = userID;
            this.patientName = patientName;
            this.patientID = patientID;
            this.patientPhoneNum = patientPhoneNum;
            this.guarderIdNo = guarderIdNo;
            // Uses the overridden toString, so 编辑 becomes "2"; type must be non-null or this line
            // throws NullPointerException.
            typeId = type.toString();
            this.verifyCode = verifyCode;
            this.sessionId = sessionId;
        }

        public enum EditType {
            新增("1"), 编辑("2"), 删除("3");

            String value;

            EditType(String v) {
                value = v;
            }

            /**
             * Returns the numeric code rather than the constant name, which the constructor relies
             * on; name() still gives the constant name.
             */
            @Override
            public String toString() {
                return value;
            }
        }
    }
}
