package com.dalvidex.ehealth.lib.model.schedule

/**
 * <p>
 * Title //专家点赞状态
 * </p>
 */



data class ExpertCommendStatusParam(
        var userId: String = "",

        /**
         * 医院编码
         */
        var hospitalCode: String = "",

        /**
         * 科室id
         */
        var departmentId: String = "",

        /**
         * 专家Id
         */
        var expertId: String = "",

        var sessionId: String = ""
)
