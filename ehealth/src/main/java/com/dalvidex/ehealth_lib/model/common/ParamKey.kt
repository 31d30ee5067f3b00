/*
 * Wraps a parameter key string in a data class and exposes fixed keys as companion constants, so
 * callers pass a typed key instead of a bare string. Because it is a data class, two instances
 * built from the same string compare equal, so a key made at runtime matches a constant.
 */
package com.dalvidex.ehealth_lib.model.common

import java.io.Serializable

data class ParamKey(var paramKey: String) {
    companion object {
        @JvmStatic
        val SZ_HOME_DEPS = ParamKey("home_dep_list")

        //投诉科室
        @JvmStatic
        val GL_TOUSHEKESHI = ParamKey("department_info")
        @JvmStatic
        val BaoXiao = ParamKey("baoxian_registerpage")

        @JvmStatic
        val APP_NJ_UMENG_SUPPORT_HOS_PARAM = ParamKey("jknj_zy_url_list")
        @JvmStatic
        val GL_LDRP_SWITCH = ParamKey("ldrp_flag")
        @JvmStatic
        val GL_LDRP_SWITCH_V2 = ParamKey("ldrp_flag_v2")
        @JvmStatic
        val NJ_HZ_SWITCH = ParamKey("Hz_Switch")
        @JvmStatic
        val UPDATE_NOTICE = ParamKey("app_upgrade_android")
        @JvmStatic
        val DSQ_PB = ParamKey("dsq_pb")
        @JvmStatic
        val YOUZAN_SHOP = ParamKey("youzan_shop")
        @JvmStatic
        val GL_WELCOME_GIF = ParamKey("welcome_gif_switch")
        @JvmStatic
        val GL_YINGYANG_XUETANG = ParamKey("gl_yingyang_xuetang")

        /**
         * Each constant pairs its lowercase name with a department display name, which is held in
         * depName.
         */
        enum class FeatureDep(val depName: String) : Serializable {
            nutrition("临床营养科"),
            pecenter("体检中心"),
            obstetrics("产科")
        }
    }
}
