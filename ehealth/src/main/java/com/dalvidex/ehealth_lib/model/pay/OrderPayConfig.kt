/*
 * Serializable payment option record whose fields all default to empty strings, which gives it a
 * no-argument constructor.
 */
package com.dalvidex.ehealth_lib.model.pay

import java.io.Serializable

data class OrderPayConfig(

        var payCode: String = "",//支付代码

        var payId: String = "",//支付方式id

        var payName: String = "",//支付名称

        var payDesc: String = ""//支付描述

):Serializable
