/*
 * Holds the review outcome of a pregnancy appointment: reviewer, time, raw status code, refusal
 * message, and ids produced by card creation and approval. The status is kept as a String and
 * turned into the nested enum through its lookup.
 */
package com.dalvidex.ehealth_lib.model.obstetrics

import com.dalvidex.ehealth_lib.model.common.Tips

/**
 * 孕期预约审核结果
 */

data class AuditResult(
        //审核人
        var auditDoctor: String = "",
        //审核时间
        var auditTime: String = "",
        //审核状态
        var reservateStatus: String = "",
        //审核未通过提示
        var refuseMsg: String = "",
        //建卡生成的ycqms
        var ycqms: String = "",
        //建卡签名的ycqFlow
        var ycqFlow: String = "",
        //审核通过生成的健康id
        var jkId: String = "",
        var jkStatus: String = "0",
        //宝宝预产期时间字符串
        var createTimeStr:String = "",
        var tips: List<Tips> = ArrayList()
) {
    enum class ReservateStatus(var value: String) {
        审核中("0"), 审核通过("1"), 审核未通过("2"), 用户退约("3"), 未审核("");

        companion object {
            fun get(str: String): ReservateStatus {
                // A code matching no constant, such as "5", falls back to 未审核, whose value is the
                // empty string, so "" also maps there.
                return values().firstOrNull { it.value == str } ?: 未审核
            }
        }
    }
}
