package com.dalvidex.ehealth_lib.model.drug

/**
 * 添加用药提醒
 */
data class DrugRemindParam(
        // 驱动ID或者第三方档案ID
        var userId: String = "",

        // 处方ID
        var recordId: String = "",

        // 当前登录Session标识
        var sessionId: String = ""
)
