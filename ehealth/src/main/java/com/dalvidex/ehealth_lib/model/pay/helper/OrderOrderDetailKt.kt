/*
 * Turns an order detail's seeTime code into a Chinese time-of-day label for display.
 */
@file:JvmMultifileClass
@file:JvmName("OrderOrderDetailKt")
package com.dalvidex.ehealth_lib.model.pay.helper

import com.dalvidex.ehealth_lib.model.pay.OrderOrderDetail

fun OrderOrderDetail.displaySeeTime(): String {
    // Codes "2" and "3" both give 下午; any unmatched value is returned unchanged.
    return when(seeTime){
        "1" -> "上午"
        "2" -> "下午"
        "3" -> "下午"
        "4" -> "夜晚"
        "5" -> "早班"
        "6" -> "全天"
        else -> seeTime
    }
}
