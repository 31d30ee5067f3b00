/*
 * Derives display values for an order payment line: a readable label from its pay code, and its
 * fee as a Float.
 */
package com.dalvidex.ehealth.lib.model.pay.helper

import com.dalvidex.ehealth.lib.model.pay.OrderPayDetail

/**
 * Codes outside the listed set fall back to the line's own payName.
 */
fun OrderPayDetail.getPayName(): String {
    // 01 账户余额,02 自费 03 微信 07 院内账户  0601 医保个人 0602 医保统筹
    return when (this.payCode) {
        "01" -> "账户余额"
        "02" -> "自费"
        "03" -> "微信"
        "07" -> "院内账户"
        "0601" -> "医保个人"
        "0602" -> "医保统筹"
        else -> this.payName
    }
}

/**
 * A payFee that cannot be parsed yields -1, so callers can tell it apart from a real zero.
 */
fun OrderPayDetail.getPayFeeF(): Float = try {
    this.payFee.toFloat()
} catch (e: Exception) {
    e.printStackTrace()
    -1f
}
