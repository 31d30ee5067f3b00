package com.dalvidex.ehealth_lib.model.pay

/**
 * 订单是否已经支付
 */
object TranceStatus {
    /**
     * 2，处理中；
     */
    const val 处理中 = "2"
    /**
     * 0，失败；
     */
    const val 失败 = "0"

    /**
     * 1 成功；
     */
    const val 成功 = "1"

    /**
     * 3 已退款；
     */
    const val 已退款 = "3"

    /**
     * 4，未付款；
     */
    const val 未支付 = "4"
}
