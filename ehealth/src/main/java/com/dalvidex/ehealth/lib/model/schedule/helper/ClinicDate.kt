/*
 * Parses each ClinicDate's clinicDate string with the pattern yyyy-MM-dd into a Date, keeping list
 * order; a null receiver gives an empty list.
 */
package com.dalvidex.ehealth.lib.model.schedule.helper

import com.dalvidex.ehealth.lib.model.schedule.ClinicDate
import com.dalvidex.ehealth.lib.util.DateUtil
import java.util.Date

fun List<ClinicDate>?.strToDateList(): MutableList<Date> {
    val dateList = ArrayList<Date>()
    this?.map { it.clinicDate }?.let {
        for (item in it){
            val date = DateUtil.getDateByFormat(item, "yyyy-MM-dd")
            dateList.add(date)
        }
    }
    return dateList
}
