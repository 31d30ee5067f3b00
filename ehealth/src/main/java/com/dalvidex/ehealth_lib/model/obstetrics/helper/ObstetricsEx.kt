/*
 * Checks whether a yyyy-MM-dd date falls between an Obstetrics slot's start and end dates, with
 * both ends included.
 */
package com.dalvidex.ehealth_lib.model.obstetrics.helper

import com.dalvidex.ehealth_lib.model.obstetrics.Obstetrics

import java.text.SimpleDateFormat

fun Obstetrics.inTimes(time:String):Boolean{
    try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.parse(ycqStartTime).time <= dateFormat.parse(time).time &&
                dateFormat.parse(ycqEndTime).time >= dateFormat.parse(time).time
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // An unparseable date, including the empty defaults, prints a stack trace and ends up here as
    // false.
    return false
}
