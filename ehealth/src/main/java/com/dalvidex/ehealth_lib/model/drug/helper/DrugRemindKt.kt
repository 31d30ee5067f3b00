/*
 * Fills a DrugRemind from a Drug and computes when it next fires. setDataByDrug copies up to four
 * sorted remind times into fixed slots along with the repeat mask, which getNextRemindTime reads:
 * mask 0 means a single reminder on startDate, and otherwise each set bit is a weekday.
 * filterToList and setHourMin turn each non-empty slot into epoch milliseconds.
 */
@file:JvmName("DrugRemindKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.model.drug.helper

import com.dalvidex.ehealth_lib.model.drug.Drug
import com.dalvidex.ehealth_lib.model.drug.DrugRemind
import com.dalvidex.ehealth_lib.util.LogUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 根据药品设置提醒数据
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

    drug.remindTimes.map {
        it.remindTime
    }.sorted().forEachIndexed { index, s ->
        when (index) {
            0 -> firstReminderTime = s
            1 -> secondReminderTime = s
            2 -> thirdReminderTime = s
            3 -> fourthReminderTime = s
        }
    }

    reminderRepeat = drug.repeatTimes

    // The message is empty unless the patient, user and drug names are all set; the name match
    // ignores case.
    remindContent = if (patientName.isNotEmpty() && userName.isNotEmpty() && medicalName.isNotEmpty()) {
        //如果在添加的是本人
        if (patientName.equals(this.userName, true)) {
            "您该服用" + medicalName + "啦，快点好起来喔!"
        } else {
            //非本人的情况
            "$patientName" + "该服用" + medicalName + "啦，快点提醒他吧!"
        }
    } else {
        ""
    }

    return this
}

/**
 * 计算最近一次提醒时间，没有则返回0
 */
fun DrugRemind.getNextRemindTime(): Long{
    val dateList = mutableListOf<Long>()

    val reminderRepeatInt = try {
        reminderRepeat.toInt()
    } catch (e: Exception) {
        LogUtil.loge(e)
        0
    }

    if (reminderRepeatInt == 0) {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // An unparseable startDate makes parse throw ParseException, which is not caught here.
        val date = sdf.parse(startDate)

        val cal = Calendar.getInstance()
        cal.time = date

        filterToList(cal, dateList)

        //单次提醒只保留开始日期当天尚未过去的时间
        cal.add(Calendar.DAY_OF_YEAR, 1)
        val nextDay = cal.timeInMillis
        dateList.removeAll { it >= nextDay || it < System.currentTimeMillis() }
    } else {
        for (i in 0..6) {
            // Bit 0 is Monday (DAY_OF_WEEK 2) through bit 5 Saturday (7), and bit 6 is Sunday (1);
            // for example, 5 selects Monday and Wednesday.
            if ((1 shl i and reminderRepeatInt) == 1 shl i) {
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

    // The earliest collected instant wins; an empty list, such as a one-time reminder whose times
    // have all passed, returns 0.
    return if (dateList.isNotEmpty()) {
        dateList.sorted().first()
    } else {
        0
    }
}

/**
 * 根据提醒时间，将对应日期的提醒时刻加入列表
 */
private fun DrugRemind.filterToList(c: Calendar, dateList: MutableList<Long>) {
    //每个提醒时间使用各自的日历副本，避免前一个时间的推迟影响后面的时间
    val first = c.clone() as Calendar
    // Empty slots are skipped, so at most four instants are added per day.
    if (first.setHourMin(firstReminderTime)) {
        dateList.add(first.timeInMillis)
    }
    val second = c.clone() as Calendar
    if (second.setHourMin(secondReminderTime)) {
        dateList.add(second.timeInMillis)
    }
    val third = c.clone() as Calendar
    if (third.setHourMin(thirdReminderTime)) {
        dateList.add(third.timeInMillis)
    }
    val fourth = c.clone() as Calendar
    if (fourth.setHourMin(fourthReminderTime)) {
        dateList.add(fourth.timeInMillis)
    }
}

/**
 * Sets the calendar's hour and minute from an "HH:mm" string and zeroes the seconds; it returns
 * false only for an empty string, leaving the calendar unchanged.
 */
private fun Calendar.setHourMin(time: String): Boolean {
    return if (time.isEmpty()) {
        false
    } else {
        val fmt = SimpleDateFormat("HH:mm", Locale.CHINA)
        val d = fmt.parse(time)

        set(Calendar.HOUR_OF_DAY, d.hours)
        set(Calendar.MINUTE, d.minutes)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)

        //时间已过则推迟到下周
        if (timeInMillis < System.currentTimeMillis()) {
            set(Calendar.DAY_OF_YEAR, get(Calendar.DAY_OF_YEAR) + 7)
        }

        true
    }
}
