/*
 * Filters an expert's schedules by its selectedDate and tells whether any remaining schedule can
 * be booked.
 */
package com.dalvidex.ehealth.lib.model.schedule.helper

import com.dalvidex.ehealth.lib.model.schedule.Expert
import com.dalvidex.ehealth.lib.model.schedule.Schedule
import com.dalvidex.ehealth.lib.model.schedule.Schedule.StopFlag

val Expert.filterSchedule
    get() = (schedules ?: ArrayList<Schedule>()).let {
        selectedDate.let { date ->
            if (date.isNullOrEmpty()) {
                it
            } else {
                it.filter { schedule ->
                    schedule.clinicDate == date
                }
            }
        }
    }

fun Expert.isScheduleAvailable():Boolean{
    return filterSchedule.any { it.checkStopFlag() == StopFlag.可约 }
}
