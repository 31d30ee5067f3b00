package com.dalvidex.ehealth_lib.model.fee

/**
 * Totals and flag are strings; both detail lists start empty rather than null.
 */
data class FeeInfo(
        var paymentFlag: String = "",//缴费标志（1 已缴费0 未缴费）
        var unPayTotalFee: String = "",//未缴费用总额
        var payTotalFee: String = "",//已缴费用总额
        var unPaymentBody: MutableList<FeeDetail> = arrayListOf(),//未缴费用明细列表，可为空
        var paymentBody: MutableList<FeeDetail> = arrayListOf()//已缴费用明细列表，可为空

)
