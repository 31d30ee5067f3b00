/*
 * Extension helpers on PregnantClass and its lists that filter entries by schedule month, list the
 * distinct months, format a future reservation date and order entries; JvmMultifileClass merges
 * them into the PregnantClassKt Java facade. sortByTime puts entries past noon of their schedule
 * day last, then orders by date and by the start time parsed from courseTime. getList filters by
 * month and then applies sortByTime, and isCanCheck relies on getReserveDateStr returning null.
 */
@file:JvmName("PregnantClassKt")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.model.pregnant.helper

import com.dalvidex.ehealth_lib.model.pregnant.PregnantClass
import com.dalvidex.ehealth_lib.util.DateUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.GregorianCalendar

/**
 * 12 * 60 * 60 * 1000 is 43,200,000 ms, added to scheduleDate's epoch time.
 */
fun PregnantClass.beforeTodayPM() = Date().time > scheduleDate.time + 12 * 60 * 60 * 1000//当前时间是否已过排班当日中午12点

fun List<PregnantClass>.getList(month: Int): List<PregnantClass> {
    val list = arrayListOf<PregnantClass>()
    this.forEach {
        if (it.getMonth() == month) list.add(it)
    }
    list.sortByTime()
    return list
}

/**
 * Calendar.MONTH is zero-based, so +1 yields 1–12; 0 comes back only if an exception is caught.
 */
fun PregnantClass.getMonth(): Int {
    try {
        val gc = GregorianCalendar()
        gc.time = scheduleDate
        return gc.get(Calendar.MONTH) + 1
    } catch (e: Exception) {
    }

    return 0
}

/**
 * Sorts the receiver itself by scheduleDate, then records a month each time it differs from the
 * previous entry, so months Jan, Jan, Mar give [1, 3].
 */
fun List<PregnantClass>.getMonthList(): List<Int> {
    val list = arrayListOf<Int>()
    //集合进行二次排序
    Collections.sort(this, Comparator { lhs, rhs ->
        try {
            when {
                lhs.scheduleDate.time > rhs.scheduleDate.time -> 1
                lhs.scheduleDate.time < rhs.scheduleDate.time -> -1
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    })

    var oldMonth = 0
    this.forEach {
        if (it.getMonth() != oldMonth) {
            list.add(it.getMonth())
            oldMonth = it.getMonth()
        }
    }
    return list
}

/**
 * Gives text like "3月5号" only when reserveDateStr parses to a day after today; today, earlier days
 * or an unparseable string give null.
 */
fun PregnantClass.getReserveDateStr(): String? {
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val d2 = sdf.parse(reserveDateStr)
        val curTime = sdf.parse(DateUtil.getCurrentDate("yyyy-MM-dd"))

        if (curTime.time < d2.time) {//判断是否在当前日期之后
            val gc = Calendar.getInstance()
            gc.time = d2
            return "" + (gc.get(Calendar.MONTH) + 1) + "月" + gc.get(Calendar.DAY_OF_MONTH) + "号"
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }

    return null
}

/**
 * True when isLeftNum is positive and there is no future reservation date.
 */
fun PregnantClass.isCanCheck() = isLeftNum > 0 && getReserveDateStr() == null

fun List<PregnantClass>.sortByTime() {
    //集合进行二次排序
    Collections.sort(this, Comparator { p0, p1 ->
        if (p0.beforeTodayPM() && !p1.beforeTodayPM()) {//把过期的放在后面
            return@Comparator 1
        } else if (!p0.beforeTodayPM() && p1.beforeTodayPM()) {//把没过期的放在集合前面
            return@Comparator -1
        }
        // Any parsing exception from startHours or startMinute makes the pair compare as equal.
        try {
            when {
                p0.scheduleDate.time > p1.scheduleDate.time -> 1//排班的时间从前到后
                p0.scheduleDate.time < p1.scheduleDate.time -> -1
                p0.startHours() > p1.startHours() -> 1//如果班次一致,从前到后
                p0.startHours() < p1.startHours() -> -1
                p0.startMinute() > p1.startMinute() -> 1//如果班次一致,从前到后
                p0.startMinute() < p1.startMinute() -> -1
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    })
}

/**
 * Takes the text before the first "-" and then before ":", so "08:30-10:00" gives 8 and
 * startMinute gives 30; malformed text throws.
 */
@Throws(Exception::class)
fun PregnantClass.startHours() = courseTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()

@Throws(Exception::class)
fun PregnantClass.startMinute() = courseTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
