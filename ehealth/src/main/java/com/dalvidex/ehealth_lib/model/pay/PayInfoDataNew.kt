/*
 * Holds a set of payment request parameters as plain strings in a Serializable data class, so the
 * whole set can travel as one object.
 */
package com.dalvidex.ehealth_lib.model.pay

import java.io.Serializable

/**
 * Each of the seventeen properties is a mutable var defaulting to an empty string, so an instance
 * can be created with no arguments and filled later. Equality compares all seventeen values.
 */
data class PayInfoDataNew(
        var _input_charset: String = "",
        var body: String = "",
        var flow: String = "",
        var it_b_pay: String = "",
        var notify_url: String = "",
        var out_trade_no: String = "",
        var partner: String = "",
        var payForm: String = "",
        var payment_type: String = "",
        var return_url: String = "",
        var seller_id: String = "",
        var service: String = "",
        var sign: String = "",
        var sign_type: String = "",
        var subject: String = "",
        var total_fee: String = "",
        var orderId: String = ""
) : Serializable
