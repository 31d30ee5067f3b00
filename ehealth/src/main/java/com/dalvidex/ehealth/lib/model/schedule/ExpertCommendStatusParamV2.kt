package com.dalvidex.ehealth.lib.model.schedule

/**
 * <p>
 * Title //专家点赞状态V2
 * </p>
 */



data class ExpertCommendStatusParamV2(
        /**
         * 医院编码
         */
        var hospitalCode: String = "",

        /**
         * 科室Id
         */
        var departmentId: String = "",

        /**
         * 专家Id
         */
        var expertId: String = "",

        /**
         * 用户Id
         */
        var userId: String = "",
        /**
         * 0,疗效点赞; 1,态度点赞
         */
        var typeId: String = "",

        /**
         * session id
         */
        var sessionId: String = ""

) {
    /**
     * TypeId 常量
     */
    object TypeId {
        /**
         * typeId is a String, so these codes are stored and compared as text. Only "0" and "1" are
         * defined for it here.
         */
        const val 疗效点赞: String = "0"
        const val 态度点赞: String = "1"
    }


}
