package com.dalvidex.ehealth_lib.model.record

/**
 * 获取就诊卡列表参数类
 */
data class RecordListParam(
        /**用户ID*/
        var userId: String = "",
        /**当前页*/
        var currentPage: String = "",
        /**每页展示行数*/
        var pageRows: String = "",
        /**验证码*/
        var verifyCode: String = "",
        /**会话ID*/
        var sessionId: String = ""
)
