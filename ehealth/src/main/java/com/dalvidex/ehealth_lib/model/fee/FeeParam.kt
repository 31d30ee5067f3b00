/*
 * Groups the parameter classes for fee requests, one to fetch the list of pending fees and one for
 * a pre-order, all holding mutable string fields.
 */
package com.dalvidex.ehealth_lib.model.fee

import com.dalvidex.ehealth_lib.config.AppConfig

interface FeeParam {
    /**
     *获取待缴费列表接口参数
     */
    data class FetchFeeList(
            var hospitalCode: String = "",
            var registerFlow: String = "",
            var userId:String = "",
            var cardNo: String = "",
            var cardNoType: String = "",
            var typeId: String = "",
            var sessionId: String = ""
    )

    /**
     * Unlike FetchFeeList, hospitalCode and typeId have defaults here, and AppConfig.getHosCode()
     * is called again on each construction that leaves hospitalCode out.
     */
    data class PrenoPreOrder(
            var hospitalCode: String = AppConfig.getHosCode(),
            var typeId: String = PayType.缴费.type,
            var patientId: String = "",
            var cardNo: String = "",
            var cardNoType: String = "",
            var userId: String = "",
            var sessionId: String = "",
            var flow:String = "",//就诊流水号
            var return_url:String = "",
            var checkCode:String = ""
    )
}
