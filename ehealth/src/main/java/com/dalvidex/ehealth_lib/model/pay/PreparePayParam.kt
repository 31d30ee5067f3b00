/*
 * Groups the inputs for preparing a payment, reusing OrderPayDetail entries and defaulting to a
 * fresh ThirdPreparePayParam.
 */
package com.dalvidex.ehealth_lib.model.pay

data class PreparePayParam(

    var orderId: String = "",

    var userIdno: String = "",

    var password: String = "",

    var orderPaydetails: List<OrderPayDetail> = ArrayList(),

    var payValue: String = "",

    var thirdPreparePayParam: ThirdPreparePayParam = ThirdPreparePayParam()

)
