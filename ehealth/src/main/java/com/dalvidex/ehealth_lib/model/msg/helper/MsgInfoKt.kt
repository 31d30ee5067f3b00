/*
 * Formats a message's crtTime relative to now; if the text does not parse as yyyy-MM-dd HH:mm:ss,
 * it is returned unchanged.
 */
@file:JvmMultifileClass
@file:JvmName("MsgInfoKt")

package com.dalvidex.ehealth_lib.model.msg.helper

import com.dalvidex.ehealth_lib.model.msg.MsgInfo
import com.dalvidex.ehealth_lib.util.DateUtil

/**
 * 格式化显示的显示消息时间
 */
fun MsgInfo.showTimeText(): String {
    var ret = crtTime
    val date = DateUtil.getDateByFormat(crtTime, "yyyy-MM-dd HH:mm:ss")
    if (date != null) {
        var between = System.currentTimeMillis() - date.time

        // Elapsed seconds; e.g. 30 hours ago gives 108000, under 172800, so "昨天"; anything under
        // 60, including future times, gives "刚刚".
        between /= 1000L
        ret = when {
            between < 60 -> "刚刚"                                         // 小于1分钟
            between < 60L * 60 * 24 -> DateUtil.getStringByFormat(date, "HH:mm:ss") // 小于1天
            between < 60L * 60 * 24 * 2 -> "昨天"                        // 小于2天
            else -> DateUtil.getStringByFormat(date, "yyyy-MM-dd")        // 大于等于2天时候
        }
    }

    return ret
}
