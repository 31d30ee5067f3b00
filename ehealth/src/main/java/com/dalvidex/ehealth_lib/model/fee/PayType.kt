/*
 * Payment kinds, each paired with a code read through type.
 */
package com.dalvidex.ehealth_lib.model.fee

/**
 * 缴费类型
 */
enum class PayType(val type: String) {
    挂号("1"),
    取号("2"),
    缴费("")
}
