/*
 * Carries an order ID and session ID together as one parameter object.
 */
package com.dalvidex.ehealth_lib.model.pay

/**
 * Both fields default to empty strings and are mutable after construction.
 */
data class JknjOrderDetailParam(var orderId: String = "",
                                var sessionId: String = "")
