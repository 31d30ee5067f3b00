/*
 * Derives a department's scheduled dates and its expert ordering. getClinicDateList first calls
 * sortExpertByDate with an empty date. That resets every expert's selectedDate, so filterSchedule
 * returns all of their schedules. It then keeps the timeBody dates that any expert or department
 * schedule matches.
 */
package com.dalvidex.ehealth.lib.model.schedule.helper

import com.dalvidex.ehealth.lib.model.schedule.ClinicDate
import com.dalvidex.ehealth.lib.model.schedule.DepSchedule
import com.dalvidex.ehealth.lib.model.schedule.Expert

/**
 * 获取有排班安排的日期(非一定有人)
 */
fun DepSchedule.getClinicDateList(): MutableList<ClinicDate> {
    val expertsList = sortExpertByDate("")
    val clinicDateList = timeBody
    val schedulesList = schedules
    val dateList = ArrayList<ClinicDate>()
    val expertsWithSchedules = expertsList.filter { it.schedules != null }
    val allSchedules = expertsWithSchedules.flatMap { it.schedules!! }
    allSchedules.forEach { schedule ->
        clinicDateList.forEach { clinicDate ->
            if (clinicDate.clinicDate == schedule.clinicDate) {
                dateList.add(clinicDate)
            }
        }
    }
    schedulesList.forEach { schedule ->
        clinicDateList.forEach { clinicDate ->
            if (clinicDate.clinicDate == schedule.clinicDate) {
                dateList.add(clinicDate)
            }
        }
    }
    // Removes duplicates by ClinicDate equality while keeping first-seen order, because a date is
    // added once for each schedule that matches it.
    LinkedHashSet<ClinicDate>().apply {
        addAll(dateList)
        dateList.clear()
        dateList.addAll(this)
    }
    return dateList
}

fun DepSchedule.sortExpertByDate(selectedDate: String?): MutableList<Expert> {
    val expertList = expertBody
    val sortExperts = ArrayList<Expert>()
    val available = ArrayList<Expert>()
    val full = ArrayList<Expert>()
    expertList.forEach { e ->
        e.selectedDate = selectedDate ?: ""
        if (e.filterSchedule.isNotEmpty()) {
            if (e.isScheduleAvailable()) {
                available.add(e)
            } else {
                full.add(e)
            }
        }
    }
    // Available experts come before full ones. For example, A full, B available and C with no
    // schedule on the date gives [B, A].
    sortExperts.addAll(available)
    sortExperts.addAll(full)
    return sortExperts
}
