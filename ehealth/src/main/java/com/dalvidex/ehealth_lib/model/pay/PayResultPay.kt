package com.dalvidex.ehealth_lib.model.pay

import java.io.Serializable

/**
 * OrderOrderDetail and its Tips are Serializable too, so the whole result can be serialized.
 */
data class PayResultPay(var orderOrderDetail: OrderOrderDetail = OrderOrderDetail()) : Serializable
