/*
 * Maps an order payment's payCode to a display name, and parses its payFee as a Float.
 */
@file:JvmMultifileClass
@file:JvmName("OrderPayDetailKt")
package com.dalvidex.ehealth_lib.model.pay.helper

import com.dalvidex.ehealth_lib.model.pay.OrderPayDetail

fun OrderPayDetail.getPayName():String {
    // Unlisted codes fall back to the record's own payName.
    return when (payCode) {
        "01" -> "账户余额"
        "02" -> "自费"
        "03" -> "微信"
        "07" -> "院内账户"
        "0601" -> "医保个人"
        "0602" -> "医保统筹"
        else -> payName
    }
}
val OrderPayDetail.payFeeF:Float get() {
    try {
        return payFee.toFloat()
    }catch (e:Exception){
        e.printStackTrace()
        // A fee that fails to parse yields -1 instead of throwing, so callers can test for a
        // positive value.
        return -1f
    }
}
