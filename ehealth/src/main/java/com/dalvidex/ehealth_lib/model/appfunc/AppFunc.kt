/*
 * Describes an app feature entry by id, type and hospital code, with fields that default to empty
 * strings; the companion lists type values that mix word tags and numeric string codes.
 */
package com.dalvidex.ehealth_lib.model.appfunc

/**
 * APP功能项
 */
data class AppFunc(
        var funcId: String = "",
        var type: String = "",
        var hospitalCode: String = ""
) {
    /**
     * All values are compile-time strings, so a type matches only on equal text, for example "1"
     * and not the number 1.
     */
    companion object {
        const val TYPE_APP_FUNC = "appFunc" //APP功能
        const val TYPE_SELF = "selfPay" //自助缴费
        const val TYPE_EXPERTANSWER = "00104" //专家解答
        const val TYPE_PREGNANT = "1" //孕子
        const val TYPE_NUTRITION = "2" //营养管理
        const val TYPE_PHYSICALS = "3" //体检报告
        const val TYPE_ZHUNMAMA = "4" //准妈妈学堂

        const val TYPE_YB = "ybPay" //医保支付
        const val TYPE_SCAN = "scan"
        const val TYPE_SHARE = "share"
    }
}
