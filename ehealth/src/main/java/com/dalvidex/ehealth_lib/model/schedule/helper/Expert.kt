/*
 * Filters an expert's schedules by its stored selectedDate and reports whether any filtered
 * schedule is bookable.
 */
package com.dalvidex.ehealth_lib.model.schedule.helper

import com.dalvidex.ehealth_lib.model.schedule.Expert
import com.dalvidex.ehealth_lib.model.schedule.Schedule

fun Expert.isScheduleAvailable(): Boolean {
    var isAvailable = false

    for (schedule in getFilterSchedule()) {
        if (schedule.checkStopFlag() == Schedule.StopFlag.可约) {
            isAvailable = true
            break
        }
    }

    return isAvailable
}


fun Expert.getFilterSchedule():List<Schedule> {
    val _scheduleList = schedules?:ArrayList()

    var scheduleList = _scheduleList
    // A null or empty selectedDate returns all schedules, with null schedules treated as empty.
    // Otherwise only schedules whose clinicDate string equals it exactly are kept.
    if (!selectedDate.isNullOrEmpty()){
        val filterScheduleList = arrayListOf<Schedule>()
        for (schedule in _scheduleList){
            if (schedule.clinicDate == selectedDate) {
                filterScheduleList.add(schedule)
            }
        }
        scheduleList = filterScheduleList
    }
    return scheduleList
}
