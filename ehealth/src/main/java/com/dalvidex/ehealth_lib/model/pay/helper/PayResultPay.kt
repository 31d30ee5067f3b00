/*
 * Two extension functions on PayResultPay that return its payment and its fee order, so callers
 * can reach them with call syntax.
 */
package com.dalvidex.ehealth_lib.model.pay.helper

import com.dalvidex.ehealth_lib.model.fee.FeeOrder
import com.dalvidex.ehealth_lib.model.pay.PayResultPay
import com.dalvidex.ehealth_lib.model.pay.Payment

/**
 * Extensions about payResultPay
 */

fun PayResultPay.payment(): Payment {
    return this.payment
}

fun PayResultPay.feeOrder(): FeeOrder {
    return this.feeOrder
}
