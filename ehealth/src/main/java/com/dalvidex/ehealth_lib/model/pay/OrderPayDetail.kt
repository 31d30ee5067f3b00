/*
 * Serializable per-method payment entry that holds the amount as a String rather than a number.
 */
package com.dalvidex.ehealth_lib.model.pay

import java.io.Serializable

data class OrderPayDetail(

        var payCode: String = "",//支付代码

        var payFee: String = "",//支付金额

        var payName: String = ""//支付名称

):Serializable
