/*
 * Holds a pre-order payment's order id, payment configs, payment details and third-party fee as a
 * plain data record.
 */
package com.dalvidex.ehealth_lib.model.pay

data class PreOrderPay(

    var orderId: String = "",

    var orderPayconfigs: List<OrderPayConfig> = ArrayList(),

    var orderPaydetails: List<OrderPayDetail> = ArrayList(),

    var thirdPayFee: String = ""
)
