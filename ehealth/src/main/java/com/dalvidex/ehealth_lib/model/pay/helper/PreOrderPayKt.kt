/*
 * Builds the full payment list for a pre-order: the stored payment details, plus a self-pay entry
 * when a third-party fee is due. thirdPayFeeF parses that fee and falls back to -1.
 */
@file:JvmMultifileClass
@file:JvmName("PreOrderPayKt")
package com.dalvidex.ehealth_lib.model.pay.helper

import com.dalvidex.ehealth_lib.model.pay.OrderPayDetail
import com.dalvidex.ehealth_lib.model.pay.PreOrderPay

/**
 * A new list is built on each access, so adding or removing items never changes orderPaydetails.
 */
val PreOrderPay.orderPayList :List<OrderPayDetail> get() {
    val list = mutableListOf<OrderPayDetail>()
    list.addAll(orderPaydetails)
    //检查是否需要添加第三方支付
    if(thirdPayFeeF >0){
        list.add(OrderPayDetail(payCode = "02",payFee = thirdPayFee))
    }
    return list
}
val PreOrderPay.thirdPayFeeF:Float get() {
    try {
        return thirdPayFee.toFloat()
    }catch (e:Exception){
        e.printStackTrace()
        return -1f
    }
}
