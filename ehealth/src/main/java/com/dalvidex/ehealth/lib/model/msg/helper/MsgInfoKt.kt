/*
 * Extension that turns a MsgInfo's crtTime stamp into a display label, chosen by how many seconds
 * have passed since that time.
 */
@file:JvmName("MsgInfoKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth.lib.model.msg.helper

import com.dalvidex.ehealth.lib.model.msg.MsgInfo
import com.dalvidex.ehealth.lib.util.DateUtil

/**
 * WorkSheet：将Msg的发送时间字段类型由24小时的时:分:秒转换为一个便于理解的字符串
 */
fun MsgInfo.showTimeText(): String {
    val dateString = "yyyy-MM-dd HH:mm:ss"
    // ①消息接收时间在1分钟内则显示“刚刚”
    // ②大于一分钟且收消息时在1天内，则显示时:分:秒
    // ②大于一天且在24小时~48小时则显示“昨天”
    // ②否则显示 yyyy-MM-dd
    var showTime = crtTime
    // 先转成 Date
    val crtDate = DateUtil.getDateByFormat(crtTime, dateString)
    // If getDateByFormat yields null, crtTime is returned as it stands.
    if (crtDate != null) {
        // Elapsed seconds: for example, 90000 is past 86400 but under 172800, so the label is 昨天.
        val diff = (System.currentTimeMillis() - crtDate.time) / 1000
        if (diff < 60) showTime = "刚刚"
        else if (diff < 86400L) showTime = DateUtil.getStringByFormat(crtDate, "HH:mm:ss")
        else if (diff < 172800L) showTime = "昨天"
        else showTime = DateUtil.getStringByFormat(crtDate, "yyyy-MM-dd")
    }
    return showTime
}
