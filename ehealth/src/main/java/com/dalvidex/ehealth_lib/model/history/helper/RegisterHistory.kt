/*
 * Extension functions derive display values from a RegisterHis: formatted time, status label and
 * history flag.
 */
package com.dalvidex.ehealth_lib.model.history.helper

import com.dalvidex.ehealth_lib.model.history.RegisterHis
import com.dalvidex.ehealth_lib.util.DateUtil

/**
 * 挂号记录数据辅助类
 */

/**
 * 展示时间
 */
fun RegisterHis.displayTime():String = DateUtil.getMyDateFormatByDateString(clinicDate, seeTime)

/**
 * 挂号状态显示
 */
fun RegisterHis.getStatusText(): String {

    // Status codes are matched as strings, and any unlisted code, such as "11", gives an empty
    // label.
    return when(status){
        "0" -> "已违约"
        "1" -> "已取消"
        "2" -> "挂号成功"
        "3" -> "预约可取消"
        "4" -> "预约不可取消"
        "5" -> "可支付"
        "6" -> "不可支付"
        "7" -> "业务处理中"
        "8" -> "挂号失败"
        "9" -> "已退号"
        "10" -> "已就诊"
        else -> ""
    }
}

/**
 * 是否历史记录
 */
fun RegisterHis.isHistory():Boolean{
    // Only the exact string "1" counts as history.
    return "1" == isHistory
}
