/*
 * Turns raw Schedule codes and dates into display labels and groups schedules for a two-level
 * list. checkStopFlag maps the stopFlag code and displaySeeTime maps the session code, and the
 * display methods combine these with the yyyy-MM-dd clinicDate. formatToListData groups through
 * dateTimeToMap, wraps each group as a ScheduleListDateL0 with ScheduleListDateL1 children, and
 * flags groups that can be booked.
 */
package com.dalvidex.ehealth.lib.model.schedule.helper

import com.dalvidex.ehealth.lib.adapter.recyclerview.entity.MultiItemEntity
import com.dalvidex.ehealth.lib.model.schedule.Schedule
import com.dalvidex.ehealth.lib.model.schedule.Schedule.StopFlag
import com.dalvidex.ehealth.lib.model.schedule.wrapper.ScheduleListDateL0
import com.dalvidex.ehealth.lib.model.schedule.wrapper.ScheduleListDateL1
import com.dalvidex.ehealth.lib.util.DateUtil

fun Schedule.checkStopFlag(): StopFlag {
    // Both empty and "0" mean 可约; any other code becomes 未知.
    return when (stopFlag) {
        "" -> StopFlag.可约
        "0" -> StopFlag.可约
        "1" -> StopFlag.停诊
        "2" -> StopFlag.停约
        "3" -> StopFlag.约满
        else -> StopFlag.未知
    }
}

/**
 * 出诊时间:
1-上午
2-下午
3-下午
4-夜晚
5-早班
6-全天
 */
fun Schedule.displaySeeTime(): String {
    // Codes 2 and 3 both yield 下午; an unlisted code is returned unchanged as the label.
    return when (seeTime) {
        "1" -> "上午"
        "2" -> "下午"
        "3" -> "下午"
        "4" -> "夜晚"
        "5" -> "早班"
        "6" -> "全天"
        else -> seeTime
    }
}

/**
 * 今日 或者 03月22日 周三
 */
fun Schedule.displayTime(): String {
    val clinicDateStr = clinicDate
    val curDateStr = DateUtil.getCurrentDate("yyyy-MM-dd")
    // Both sides are yyyy-MM-dd strings, so a clinicDate in another format never counts as today.
    return if(curDateStr == clinicDateStr){
        "今日"
    }else{
        DateUtil.getStringByFormat(DateUtil.getDateByFormat(clinicDateStr, "yyyy-MM-dd"), "MM月dd日 EEE")
    }
}

/**
 * 今日 上午
 */
fun Schedule.displayTimeDateCur(): String {
    return "${displayTime()} ${displaySeeTime()}"
}

/**
 * 03.22 星期三 上午
 */
fun Schedule.displayTimeDate(): String {
    var showDateWeek = DateUtil.getStringByFormat(DateUtil.getDateByFormat(clinicDate, "yyyy-MM-dd"), "MM.dd EEEE")
    showDateWeek += " ${displaySeeTime()}"
    return showDateWeek
}

fun List<Schedule>?.formatToListData():MutableList<MultiItemEntity>{
    if(null == this){
        return ArrayList<MultiItemEntity>()
    }
    val multiItemEntities = ArrayList<MultiItemEntity>()
    // The map keeps order of first appearance, so groups follow the order of the input list.
    dateTimeToMap().forEach { (t, u) ->
        val scheduleDate = ScheduleListDateL0().apply {
            showDate = t
            subItems = ArrayList<ScheduleListDateL1>().apply {
                u.forEach { schedule ->
                    add(ScheduleListDateL1(schedule))
                }
            }
            //检查该日期可约
            subItems?.apply {
                if(isNotEmpty()){
                    // Stops at the first 可约 child; a group with none leaves isAvailable untouched.
                    worker@for (ii in 0 until size){
                        if(get(ii).schedule.checkStopFlag() == StopFlag.可约){
                            isAvailable = true
                            break@worker
                        }
                    }
                }

            }
        }
        multiItemEntities.add(scheduleDate)
    }
    return multiItemEntities
}

fun List<Schedule>?.dateTimeToMap():Map<String,MutableList<Schedule>>{
    val dateMap = LinkedHashMap<String, MutableList<Schedule>>()
    if(null == this || this.isEmpty()){
        return dateMap
    }
    forEach {s ->
        val date = s.displayTime()
        if(!dateMap.containsKey(date)){
            dateMap.put(date, ArrayList<Schedule>())
        }
        dateMap[date]?.add(s)
    }
    return dateMap
}
