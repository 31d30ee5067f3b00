/*
 * Combines expert and department schedules at the department level. getClinicDateList keeps the
 * clinic-date rows whose date matches any expert or department schedule. sortExpertByDate filters
 * experts by a chosen date and puts those with bookable schedules first. It stores that date on
 * each expert, so calling it changes later getFilterSchedule results.
 */
package com.dalvidex.ehealth_lib.model.schedule.helper

import com.dalvidex.ehealth_lib.model.schedule.ClinicDate
import com.dalvidex.ehealth_lib.model.schedule.DepSchedule
import com.dalvidex.ehealth_lib.model.schedule.Expert
import com.dalvidex.ehealth_lib.model.schedule.Schedule

/**
 * 将clinic date表中的有效时间和排班中的有效日期结合(去重)
 */
fun DepSchedule.getClinicDateList():List<ClinicDate>{
    // Passing an empty date keeps every expert that has schedules. It also resets each expert's
    // selectedDate to empty as a side effect.
    val expertBody = sortExpertByDate("")
    val timeBody = timeBody
    val scheduleList = schedules
    val result = arrayListOf<ClinicDate>()

    val scheduleList2 = arrayListOf<Schedule>()
    expertBody.forEach {
        scheduleList2.addAll(it.schedules)
    }
    scheduleList2.forEach {schedule->
        timeBody.forEach { clinicDate ->
            if (clinicDate.clinicDate==schedule.clinicDate){
                result.add(clinicDate)
            }
        }
    }

    scheduleList.forEach { schedule ->
        timeBody.forEach{clinicDate ->
            if (clinicDate.clinicDate==schedule.clinicDate){
                result.add(clinicDate)
            }
        }

    }

    // A LinkedHashSet removes duplicates, judged by ClinicDate equals, while keeping first-seen
    // order.
    val set = linkedSetOf<ClinicDate>()
    set.addAll(result)
    result.clear()
    result.addAll(set)

    return result
}

/**
 * 按所选日期筛选专家排班，有可约号源的专家排在前面，无可约号源的排在后面，无排班的专家不展示
 */
fun DepSchedule.sortExpertByDate(selectedDate:String?): List<Expert> {
    val expertBodyB = expertBody                //当前科室下的所有专家列表

    val expertList = arrayListOf<Expert>()

    val availableExpert = arrayListOf<Expert>()  //有【真实可预约号源】的专家集合
    val unavailableExpert = arrayListOf<Expert>() //有【真实不可预约号源】的专家集合

    // A null argument is stored as empty, which turns off date filtering in getFilterSchedule.
    expertBodyB.forEach { expert->
        expert.selectedDate = selectedDate?:""

        if (expert.getFilterSchedule().isNotEmpty()){
            //所选日期无排班不展示
            if (expert.isScheduleAvailable()) {
                availableExpert.add(expert)
            }else{
                unavailableExpert.add(expert)
            }

        }
    }


    //将有号源的专家排在前面...
    expertList.addAll(availableExpert)
    expertList.addAll(unavailableExpert)

    return expertList
}
