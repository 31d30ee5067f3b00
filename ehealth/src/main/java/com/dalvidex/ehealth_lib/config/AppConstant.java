/*
 * Groups the string keys, request and result codes and small value types that pages pass to each
 * other when one opens another. Nested classes split them by use: start keys with the LockType
 * enum, activity request and result codes, the local push key with its Arg enum, user-info keys,
 * and a serializable hospital selection object. Nearly everything is a static constant; the only
 * instance state is the six public string fields of IntentHosInfo.
 */
package com.dalvidex.ehealth_lib.config;

import java.io.Serializable;

/**
 * 常量类
 */

public class AppConstant {

    /**
     * Holds only static members and no instance fields; type and data are key names whose text
     * equals the field name.
     */
    public static class ActStartIntent implements Serializable{

        private static final long serialVersionUID = 2061693775766127772L;

        /**
         * Constants are used by name as written; renaming one changes its name() and breaks any
         * place that passes or stores that name.
         */
        public enum LockType implements Serializable {
            无效,
            重置密码,
            修改密码,
            新用户,
            旧用户
        }

        public static final String type = "type";
        public static final String data = "data";
    }

    /**
     * Activity requestCode
     * 注意！，两者要配套来命名，以免重复
     */
    public static class ActReqCode {
        // 登陆
        public static final int login        = 1000;
        // 刷新数据
        public static final int refreshData  = 1001;
        // 选择数据（点击回执后返回给调用者）
        public static final int selectData   = 1002;
    }
    /**
     * Result codes sit in the 2000 range, apart from the 1000-range request codes above, so no
     * request value equals a result value; keep new codes unique across both classes.
     */
    public static class ActResCode {
        // 登陆成功
        public static final int login_suc    = 2000;
        // 退出成功
        public static final int logout_suc   = 2001;
        // 需要刷新
        public static final int needRefresh  = 2002;
    }

    /**
     * 本地推送数据-实际点击的具体位置Key
     * 存放在 Bundle中的key
     *
     */
    public static final class LocalPush{
        /**
         * Key under which an Arg is put in the Bundle; its text equals the field name.
         */
        public static final String INTENT_TURNTO_WHERE = "INTENT_TURNTO_WHERE";
        /**
         * The numbered list below follows the constant order, DEFAULT_FLAG being item 1 and
         * INTENT_HOME_ORDER item 8; keep both in step when adding or reordering.
         */
        public enum Arg implements Serializable{
            /**
             * 1.默认
             * 2.挂号提醒
             * 3.某个活动广告条
             * 4.登陆完成后-挂号记录
             * 5.推送后，未登录状态-登陆
             * 6.首页-未登录-点击健康百事通
             * 7.首页-我的
             * 8.首页-预约挂号
             */
            DEFAULT_FLAG                ,
            INTENT_REMIND_FLAG          ,
            INTENT_BAIDU_FLAG           ,
            INTENT_REG_RECORD_FLAG      ,
            INTENT_UN_LOGIN_FLAG        ,
            INTENT_HOME_PAGE_FLAG       ,
            INTENT_HOME_ME              ,
            INTENT_HOME_ORDER           ,
        }
    }

    /**
     * 各种页面跳转间用来装载数据类
     */
    public static class IntentUserInfo {

        /**
         * Each key string equals its field name, so sender and receiver agree as long as both use
         * these constants.
         */
        public static final String verifyCode       = "verifyCode";
        public static final String phone            = "phone";
        public static final String name             = "name";
        public static final String idNo             = "idNo";
        public static final String guarderIdNo      = "guarderIdNo";

    }

    public static class IntentHosInfo implements Serializable{

        /**
         * Every setter returns this, so a selection builds in one chain, e.g. new
         * IntentHosInfo().sethName(a).sethCode(b); the fields are public and can also be set
         * directly.
         */
        public IntentHosInfo sethName(String hName){
            this.hName = hName;
            return this;
        }
        public IntentHosInfo sethCode(String hCode){
            this.hCode = hCode;
            return this;
        }
        public IntentHosInfo setdName(String dName){
            this.dName = dName;
            return this;
        }
        public IntentHosInfo setdId(String dId){
            this.dId = dId;
            return this;
        }
        public IntentHosInfo seteName(String eName){
            this.eName = eName;
            return this;
        }
        public IntentHosInfo seteId(String eId){
            this.eId = eId;
            return this;
        }

        /**
         * Fields start as empty strings, so an unset field reads as "" instead of null unless a
         * caller assigns null.
         */
        public String hName = "";
        public String hCode = "";
        public String dName = "";
        public String dId   = "";
        public String eName = "";
        public String eId   = "";

        /**
         * Fixed serial id keeps objects written by one build readable by another while the fields
         * stay the same.
         */
        private static final long serialVersionUID = 2294396473256724760L;
        /**
         * Static, so these key names are not part of the serialized object; only the six fields
         * above are.
         */
        public static final String hosName = "hospitalName";
        public static final String hosCode = "hospitalCode";
        public static final String depName = "departmentName";
        public static final String depId   = "departmentId";
        public static final String expName = "expertName";
        public static final String expId   = "expertId";

        /**
         * Key for passing the whole object, separate from the six per-field keys.
         */
        public static final String hosInfo = "hosInfo";
    }
}
