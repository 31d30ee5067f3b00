/*
 * Turns a payment's seeTime code into a Chinese time-slot label; unrecognised codes are returned
 * unchanged.
 */
package com.dalvidex.ehealth.lib.model.pay.helper

import com.dalvidex.ehealth.lib.model.pay.Payment

fun Payment.displaySeeTime(): String = when (this.seeTime) {
    "1" -> "上午"
    "2" -> "下午"
    "3" -> "下午"
    "4" -> "夜晚"
    "5" -> "早班"
    "6" -> "全天"
    else -> seeTime
}
