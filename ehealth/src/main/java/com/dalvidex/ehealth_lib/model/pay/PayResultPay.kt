package com.dalvidex.ehealth_lib.model.pay

import java.io.Serializable

/**
 * OrderOrderDetail must also be Serializable, or serializing this object throws at runtime.
 */
data class PayResultPay(var orderOrderDetail: OrderOrderDetail = OrderOrderDetail()) : Serializable
