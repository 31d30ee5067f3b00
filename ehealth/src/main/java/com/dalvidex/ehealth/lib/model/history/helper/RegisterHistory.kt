/*
 * Extension helpers on RegisterHis turn raw registration fields into display text: a clinic date
 * with weekday and period, a status label, a history flag, and a JSON string for medical info. The
 * two date helpers differ only in date separator, and both return an empty string when clinicDate
 * is empty. Both take their period label from getRealSeeTime.
 */
package com.dalvidex.ehealth.lib.model.history.helper

import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.dalvidex.ehealth.lib.model.history.RegisterHis
import com.dalvidex.ehealth.lib.util.AppUtil
import com.dalvidex.ehealth.lib.util.DateUtil

/**
 * Function  挂号记录
 */
inline fun RegisterHis.displayTime() :String= DateUtil.getMyDateFormatByDateString(this.clinicDate, this.seeTime)

inline fun RegisterHis.displayTimeV2(): String {
    var docSc = ""
    if (!AppUtil.isEmpty(clinicDate)) {
        //显示2017/03/23 周一 上午
        val week = DateUtil.getWeekNumber(clinicDate, "yyyy-MM-dd")
        // Parses clinicDate as yyyy-MM-dd and reformats it, so 2017-03-23 with seeTime "1" gives
        // "2017/03/23 <week> 上午".
        val showDate = DateUtil.getStringByFormat(DateUtil.getDateByFormat(clinicDate, "yyyy-MM-dd"), "yyyy/MM/dd")
        docSc = "$showDate $week ${getRealSeeTime()}"
    }
    return docSc
}


inline fun RegisterHis.displayTimeV3():String{
    var docSc = ""
    if (!AppUtil.isEmpty(clinicDate)) {
        //显示2017-03-23 周一 上午
        val week = DateUtil.getWeekNumber(clinicDate, "yyyy-MM-dd")
        val showDate = DateUtil.getStringByFormat(DateUtil.getDateByFormat(clinicDate, "yyyy-MM-dd"), "yyyy-MM-dd")
        docSc = "$showDate $week ${getRealSeeTime()}"
    }
    return docSc
}

fun RegisterHis.getRealSeeTime() :String{
    // Numeric codes and Chinese labels share one mapping, and codes 2 and 3 both give 下午; any
    // unmatched value is returned unchanged.
    return when (seeTime) {
        "1","上午" -> "上午"
        "2","下午", "中午" -> "下午"
        "3" -> "下午"
        "4","夜晚" -> "夜晚"
        "5","早班" -> "早班"
        "6","全天" -> "全天"
        else -> this.seeTime
    }
}

/**
 * 是否是历史挂号记录
  */
val RegisterHis.isHistory:Boolean get() = "1" == this.isHistory

/**
 * 获取挂号了状态
 */


inline fun RegisterHis.getStatusText() = when (status) {
    "0" -> "已完成"
    "1" -> "待支付"
    "2" -> "待就诊"
    "3" -> "患者违约"
    "4" -> "患者退约"
    "5" -> "支付失败无效"
    "6" -> "被医院取消"
    else -> ""
}

/**
 * 转 就诊信息json格式
 */
inline fun RegisterHis.toMedicalInfo():String{
    val js = com.alibaba.fastjson.JSONObject()
    // Used as the doctor name when expertName is null or empty.
    var doctorName = "普通门诊"
    if (!TextUtils.isEmpty(expertName)) {
        doctorName = expertName.toString()
    }
    js.put("deptName", departmentName)
    js.put("doctorName",doctorName)
    js.put("medicalDate", clinicDate)
    val medicalInfoStr = js.toJSONString()
    return  medicalInfoStr
}
