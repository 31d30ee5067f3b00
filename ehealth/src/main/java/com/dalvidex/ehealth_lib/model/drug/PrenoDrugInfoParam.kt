/*
 * Request parameters for one patient's visit: the hospital, the patient ID, the registration date
 * and the login session.
 */
package com.dalvidex.ehealth_lib.model.drug

data class PrenoDrugInfoParam(
        // 院区编码
        var hospitalCode: String = "",

        // 就诊人“驱动ID”或“第三方档案ID”
        var userId: String = "",

        // 挂号日期 yyyy-MM-dd
        var registerDate: String = "",

        // 当前登录Session标识
        var sessionId: String = ""
)
