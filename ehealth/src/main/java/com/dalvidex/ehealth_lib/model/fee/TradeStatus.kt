/*
 * Trade status codes, kept as string constants from zero to four.
 */
package com.dalvidex.ehealth_lib.model.fee

/**
 * 交易状态
 */
object TradeStatus {
    const val 失败 = "0"
    const val 成功 = "1"
    const val 处理中 = "2"
    const val 已退款 = "3"
    const val 未支付= "4"

}
