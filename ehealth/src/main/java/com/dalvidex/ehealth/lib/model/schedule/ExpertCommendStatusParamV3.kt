package com.dalvidex.ehealth.lib.model.schedule

/**
 * <p>
 * Title //专家点赞状态V3
 * </p>
 */



data class ExpertCommendStatusParamV3(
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
         * 对象类别 0 医生，1 医院 2，暂时保留
         */
        var typeId: String = "",


        /**
         * 操作 id
         */
        var operateID: String = "",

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
         * 医生
         */
        const val 医生: String = "0"
        /**
         * These are text codes for typeId. "2" is kept reserved, with no meaning given here.
         */
        const val 医院: String = "1"
        const val 暂时保留: String = "2"
    }

    /**
     * OperateID 常量
     */
    object OperateID {
        /**
         * OperateID codes start at "1", unlike TypeId, which starts at "0".
         */
        const val 添加关注: String = "1"
        const val 取消关注: String = "2"
    }


}
