/*
 * Computes the timestamp of the next dose reminder from a DrugRemind's four time slots, and fills
 * a DrugRemind from a Drug. getNextRemindTime collects candidate timestamps through filterToList,
 * which clones the given Calendar for each slot. setHourMin sets the time on each clone and moves
 * times that have already passed one week ahead. The earliest candidate is returned, or 0 when
 * there is none. setDataByDrug copies the Drug's repeat mask and sorted times into the slots that
 * this calculation later reads.
 */
@file:JvmName("DrugRemindKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth.lib.model.drug.helper

import com.dalvidex.ehealth.lib.model.drug.Drug
import com.dalvidex.ehealth.lib.model.drug.DrugRemind
import com.dalvidex.ehealth.lib.util.LogUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 根据DrugRemind对象的日期，提醒日，推算出下次提醒的时间(时间戳)
 */
fun DrugRemind.getNextRemindTime(): Long {

    val dateList = arrayListOf<Long>()

    var reminderRepeatInt: Int = 0

    try {
        // A missing or non-numeric reminderRepeat counts as 0, which is the one-off case.
        reminderRepeatInt = Integer.parseInt(reminderRepeat);
    } catch (e: Exception) {
        LogUtil.loge(e)
    }


    if (reminderRepeatInt == 0) {

        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(startDate)
        val c = Calendar.getInstance()

        // c holds midnight of startDate; filterToList works on clones, so c is still that midnight
        // when one day is added below.
        c.time = date
        filterToList(c, dateList)

        //单次提醒只保留开始日期当天尚未过去的时间
        c.add(Calendar.DAY_OF_YEAR, 1)
        val nextDay = c.timeInMillis
        dateList.removeAll { it >= nextDay || it < System.currentTimeMillis() }

    } else {
        for (i in 0..6) {
            // Bit 0 is Monday (DAY_OF_WEEK 2) up to bit 5 for Saturday, and bit 6 is Sunday
            // (DAY_OF_WEEK 1); a repeat of "5" checks Monday and Wednesday.
            if (reminderRepeatInt and (1 shl i) == (1 shl i)) {

                val c = Calendar.getInstance()

                if (i != 6) {
                    c.set(Calendar.DAY_OF_WEEK, i + 2)
                } else {
                    c.set(Calendar.DAY_OF_WEEK, 1)
                }


                filterToList(c, dateList)
            }
        }
    }

    return if (dateList.isNotEmpty()) {
        dateList.sorted().first()
    } else {
        0
    }

}

/**
 * 以c所在日期为基准，把每个提醒时间点的时间戳加入dateList
 */
private fun DrugRemind.filterToList(c: Calendar, dateList: ArrayList<Long>) {

    val first = c.clone() as Calendar
    if (setHourMin(first, firstReminderTime))
        dateList.add(first.timeInMillis)

    val second = c.clone() as Calendar
    if (setHourMin(second, secondReminderTime))
        dateList.add(second.timeInMillis)

    val third = c.clone() as Calendar
    if (setHourMin(third, thirdReminderTime))
        dateList.add(third.timeInMillis)

    val fourth = c.clone() as Calendar
    if (setHourMin(fourth, fourthReminderTime))
        dateList.add(fourth.timeInMillis)
}

/**
 * 设置时分，若已过当前时间则顺延一周；时间为空时返回false
 */
private fun setHourMin(c: Calendar, time: String): Boolean {

    if (time.isEmpty()) return false

    val fmt = SimpleDateFormat("HH:mm", Locale.CHINA)

    val d = fmt.parse(time)

    c.set(Calendar.HOUR_OF_DAY, d.hours)
    c.set(Calendar.MINUTE, d.minutes)
    c.set(Calendar.SECOND, 0)
    c.set(Calendar.MILLISECOND, 0)

    // Past times are pushed a week ahead here, so the one-off path must drop candidates that land
    // beyond the start day.
    if (c.timeInMillis < System.currentTimeMillis()) {
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + 7) //加上一周
    }

    return true
}

/**
 * 根据
 * [com.dalvidex.ehealth.lib.model.drug.Drug]
 * 对象设置DrugRemind对象数据信息
 */
fun DrugRemind.setDataByDrug(drug: Drug, userId: String, userName: String): DrugRemind {
    this.userId = userId
    medicalName = drug.drugName
    usage = drug.drugMethods
    drugId = drug.drugId
    patientName = drug.patientName
    this.userName = userName
    reminderSwitch = drug.remindFlag
    startDate = drug.remindStartTime

    val remind = drug.remindTimes.map { it.remindTime }

    // Only the first four sorted times fill slots; any further ones are not stored.
    remind.sorted().forEachIndexed { index, s ->
        when (index) {
            0 -> firstReminderTime = s
            1 -> secondReminderTime = s
            2 -> thirdReminderTime = s
            3 -> fourthReminderTime = s
        }
    }

    reminderRepeat = drug.repeatTimes

    // The content is empty if any name is missing; a case-insensitive match of the patient and
    // user names picks the first-person message.
    remindContent = if(patientName.isEmpty()||userName.isEmpty()||medicalName.isEmpty()){
        ""
    }else if (patientName.equals(this.userName, true)) {
        "您该服用${medicalName}啦，快点好起来喔!"
    } else {
        "${patientName}该服用${medicalName}啦，快点提醒他吧!"
    }

    // Returns the same object so the call can be chained.
    return this
}
