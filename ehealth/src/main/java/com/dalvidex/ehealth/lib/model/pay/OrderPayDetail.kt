/*
 * Holds one payment line: a charge code, the fee kept as a string rather than a number, and a
 * label for the payment method.
 */
package com.dalvidex.ehealth.lib.model.pay

import java.io.Serializable

data class OrderPayDetail(

       /**
        * 收费代码
        */
       var payCode: String = "", // 01

       /**
        * 支付费用
        */
       var payFee: String = "", //0

       /**
        * 支付方式说明
        */
       var payName: String = ""

):Serializable
