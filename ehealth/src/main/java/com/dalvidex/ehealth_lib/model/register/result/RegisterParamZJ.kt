package com.dalvidex.ehealth_lib.model.register.result

/**
 * 确认准备信息，等待预约参数类
 */
data class RegisterParamZJ(
        /**医院编码*/
        var hospitalCode: String = "",
        /**用户ID*/
        var userId: String = "",
        /**会话ID*/
        var sessionId: String = "",
        /**排班流水号*/
        var rcptStreamNo: String = ""
) {
        /**预约类型*/
        var queryType: String = "1"
}
