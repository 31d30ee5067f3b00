/*
 * Builds a pre-order's payment lines, adding a third-party fee line when that fee is positive.
 */
package com.dalvidex.ehealth.lib.model.pay.helper

import com.dalvidex.ehealth.lib.model.pay.OrderPayDetail
import com.dalvidex.ehealth.lib.model.pay.PreOrderPay

/**
 * Extensions about preOrderPay
 */

fun PreOrderPay.getOrderPayList(): List<OrderPayDetail> {
    // The new list keeps the appended line out of orderPaydetails.
    val list = ArrayList<OrderPayDetail>()
    list.addAll(orderPaydetails)
    // An unparseable thirdPayFee gives -1, so it adds no line, just like zero.
    if (getThirdPayFeeF() > 0) {
        // getPayName shows code 02 as 自费.
        val pay = OrderPayDetail("02", thirdPayFee)
        list.add(pay)
    }
    return list
}

fun PreOrderPay.getThirdPayFeeF(): Float = try {
    this.thirdPayFee.toFloat()
} catch (e: Exception) {
    e.printStackTrace()
    -1f
}
