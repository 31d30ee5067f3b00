/*
 * Holds app-wide constants in nested classes: string key names, integer request and result codes,
 * enums of flag values, and one serializable holder for hospital, department and expert names and
 * ids. Only IntentHosInfo instances carry state; they are filled through chained setters, and the
 * static strings beside the fields are key names.
 */
package com.dalvidex.ehealth.lib.config;

import java.io.Serializable;

/**
 * 常量
 */
public class AppConstant {

    /** 本地消息类别 */
    public static final class LocalPush {

        /**
         * 推送内容
         */
        public static final String INTENT_TURNTO_WHERE = "INTENT_TURNTO_WHERE";

        /** 参数类型 */
        public enum Arg implements Serializable {
            /** 默认标识(固定值) */
            DEFAULT_FLAG,
            /** 温馨提醒 */
            INTENT_REMIND_FLAG,
            /** 管理百度账号 */
            INTENT_BAIDU_FLAG,
            /** 挂号记录 */
            INTENT_REG_RECORD_FLAG,
            /** 未登陆 */
            INTENT_UN_LOGIN_FLAG,
            /** 首页 */
            INTENT_HOME_PAGE_FLAG,
            /** 未登陆:用户Tab */
            INTENT_HOME_ME,
            /** 未登陆:订单Tab */
            INTENT_HOME_ORDER,
        }

    }

    /**
     * Request codes use the 1000 range and the result codes below use the 2000 range, so the two
     * groups never share a value.
     */
    public static class ActReqCode {
        /** 登陆 */
        public static final int login = 1000;
        /** 刷新数据 */
        public static final int refreshData = 1001;
        /** 选择数据 */
        public static final int selectData = 1002;
        /** 从相册选择 */
        public static final int albumSelect = 1003;
    }
    
    public static class ActResCode {
        /** 登陆成功 */
        public static final int login_suc = 2000;
        /** 退出登陆成功 */
        public static final int logout_suc = 2001;
        /** 需要刷新 */
        public static final int needRefresh = 2002;
    }

    public static class ActStartIntent implements Serializable{
        private static final long serialVersionUID = 2061693775766127772L;

        /**
         * Ordinals start at 0 with the invalid-value constant, so every other constant's ordinal()
         * is one more than the number in its comment; for example 重置密码 has ordinal 1.
         */
        public enum LockType implements Serializable{
            /**无效值**/无效,
            /**0:重置密码**/重置密码,
            /**1:修改密码**/修改密码,
            /**2:新用户**/新用户,
            /**3:旧用户**/旧用户 ;}

        /**
         * Key names for a type value and a data value that are passed together.
         */
        public static final String type = "type";
        public static final String data = "data";
    }


    public static class IntentUserInfo{
        public static final String name = "name";
        public static final String idNo = "idNo";
        public static final String guarderIdNo = "guarderIdNo";
        public static final String phone = "phone";
        public static final String verifyCode = "verifyCode";
    }

    /**
     * Serializable carrier whose six string fields start as "", so an unset field reads as empty
     * rather than null unless a setter is given null.
     */
    public static  class IntentHosInfo implements Serializable {

        private static final long serialVersionUID = 2294396473256724760L;


        public String hName = "";
        public String hCode = "";
        public String dName = "";
        public String dId = "";
        public String eName = "";
        public String eId = "";

        /**
         * Each setter returns this so calls chain: new IntentHosInfo().sethName(n).setdId(d) gives
         * one object with two fields set and the other four still empty.
         */
        public IntentHosInfo sethName(String hName) {
            this.hName = hName;
            return this;
        }

        public IntentHosInfo sethCode(String hCode) {
            this.hCode = hCode;
            return this;
        }

        public IntentHosInfo setdName(String dName) {
            this.dName = dName;
            return this;
        }

        public IntentHosInfo setdId(String dId) {
            this.dId = dId;
            return this;
        }


        public IntentHosInfo seteName(String eName) {
            this.eName = eName;
            return this;
        }

        public IntentHosInfo seteId(String eId) {
            this.eId = eId;
            return this;
        }


        /**
         * Static key names are not written when an instance is serialized; only the six instance
         * fields are.
         */
        public static final String hosInfo = "hosInfo";

        public static final String hosCode = "hospitalCode";
        public static final String hosName = "hospitalName";


        public static final String depName = "departmentName";
        public static final String depId = "departmentId";

        public static final String expName = "expertName";
        public static final String expId = "expertId";
    }

}
