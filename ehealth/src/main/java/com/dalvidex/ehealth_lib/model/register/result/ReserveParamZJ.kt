package com.dalvidex.ehealth_lib.model.register.result

/**
 * 确认预约，挂号参数类
 */
data class ReserveParamZJ(
        /**订单号*/
        var orderNumber: String = ""
)
