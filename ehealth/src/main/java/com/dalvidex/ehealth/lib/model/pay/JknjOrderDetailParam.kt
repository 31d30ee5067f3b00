/*
 * Holds an order ID and session ID, both empty by default.
 */
package com.dalvidex.ehealth.lib.model.pay

data class JknjOrderDetailParam(
        var orderId: String = "",
        var sessionId: String = ""
)
