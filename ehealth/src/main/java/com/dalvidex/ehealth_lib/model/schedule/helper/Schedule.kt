/*
 * Maps raw stop-flag and see-time codes to enums and Chinese labels, and formats clinic dates for
 * display. It also groups schedules into a two-level list for a recycler view: dateTimeToMap keys
 * schedules by their displayTime string, and formatToListData turns each key into a date header
 * with its schedules as children.
 */
package com.dalvidex.ehealth_lib.model.schedule.helper

import com.dalvidex.ehealth_lib.adapter.recyclerview.entity.MultiItemEntity
import com.dalvidex.ehealth_lib.model.schedule.Schedule
import com.dalvidex.ehealth_lib.model.schedule.wrapper.ScheduleListDateL0
import com.dalvidex.ehealth_lib.model.schedule.wrapper.ScheduleListDateL1
import com.dalvidex.ehealth_lib.util.DateUtil

//判断号源停诊标识的类型
fun Schedule.checkStopFlag(): Schedule.StopFlag {
    // Empty and "0" both mean bookable. Any code not listed maps to 未知.
    return when (stopFlag) {
        "" -> Schedule.StopFlag.可约
        "0" -> Schedule.StopFlag.可约
        "1" -> Schedule.StopFlag.停诊
        "2" -> Schedule.StopFlag.停约
        "3" -> Schedule.StopFlag.约满
        else -> Schedule.StopFlag.未知
    }
}
/**
 * 据schedule中的seetime，返回汉字的上下午表示
 */
fun Schedule.displaySeeTime():String{
    // Codes 2 and 3 both map to 下午. Unrecognised codes are returned unchanged.
    val seeTime = when (this.seeTime){
        "1" -> {"上午"}
        "2" -> {"下午"}
        "3" -> {"下午"}
        "4" -> {"夜晚"}
        "5" -> {"早班"}
        "6" -> {"全天"}
        else -> {this.seeTime}
    }
    return seeTime
}

/**
 * 返回schedule中的时间
 */
fun Schedule.displayTime():String{
    val cTime = this.clinicDate
    val curStrDate = DateUtil.getCurrentDate("yyyy-MM-dd")

    // The comparison is between plain strings, so clinicDate must use the yyyy-MM-dd form to match
    // today. Other dates are reparsed and shown as month, day and short weekday.
    val str: String = if (curStrDate == cTime) {
        "今日"
    } else {
        DateUtil.getStringByFormat( DateUtil.getDateByFormat(cTime,"yyyy-MM-dd"),"MM月dd日 EEE")
    }

    return str
}

fun Schedule.displayTimeDateCur():String{
    return this.displayTime()+" "+this.displaySeeTime()
}

/**
 * 将schedule的clinicDate格式化为MM.dd 星期，并附上上下午表示
 */
fun Schedule.displayTimeDate():String{
    var showDate = DateUtil.getStringByFormat( DateUtil.getDateByFormat(clinicDate,"yyyy-MM-dd"),"MM.dd EEEE")
    showDate += " " + displaySeeTime()
    return showDate
}


fun List<Schedule>?.formatToListData():List<MultiItemEntity>{
    return if (this == null){
        ArrayList()
    }else {
        var scheduleList = arrayListOf<MultiItemEntity>()
        this@formatToListData.run {
            // Map keys keep insertion order, so headers follow the order in which each date first
            // appears.
            val listMap = dateTimeToMap()

            listMap.forEach { (key, value) ->
                val scheduleDate = ScheduleListDateL0()
                scheduleDate.showDate = key
                scheduleDate.subItems = arrayListOf<ScheduleListDateL1>()
                value.forEach {
                    scheduleDate.subItems.add(ScheduleListDateL1(it))
                }

                val subItems = scheduleDate.subItems
                if (subItems != null && subItems.isNotEmpty()) {
                    // A header is marked available once any child is bookable, and the loop stops
                    // at the first such child.
                    for (i in subItems.indices) {
                        if (subItems[i].schedule.checkStopFlag() == Schedule.StopFlag.可约) {
                            scheduleDate.isAvailable=true
                            break
                        }
                    }

                }

                scheduleList.add(scheduleDate)
            }
        }
        scheduleList
    }
}
/**
 * 将排班按日期调整，组装成 hashmap型
 */
fun List<Schedule>?.dateTimeToMap():Map<String,List<Schedule>>{
    val selectScheduleMap = linkedMapOf<String,ArrayList<Schedule>>()
    this?.run {

        if (isNotEmpty()){
            for (item in this ){
                // Because the key is a display string, all of today's schedules share 今日.
                // Schedules on the same date are grouped even when they are not adjacent.
                val key = item.displayTime()

                if (!selectScheduleMap.containsKey(key)){
                    selectScheduleMap[key] = arrayListOf()
                }
                selectScheduleMap[key]?.add(item)
            }
        }
    }

    return selectScheduleMap
}
