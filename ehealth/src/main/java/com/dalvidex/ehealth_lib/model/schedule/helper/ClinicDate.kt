/*
 * Converts a nullable list of clinic dates into Date objects by parsing each clinicDate as
 * yyyy-MM-dd; a null receiver returns an empty list.
 */
package com.dalvidex.ehealth_lib.model.schedule.helper

import com.dalvidex.ehealth_lib.model.schedule.ClinicDate
import com.dalvidex.ehealth_lib.util.DateUtil
import java.util.Date

fun List<ClinicDate>?.strToDateList():List<Date>{
    var arrayList = arrayListOf<Date>()
    this@strToDateList?.run {
        indices.map { this@run[it] }
            .map { it.clinicDate}
            .map {DateUtil.getDateByFormat(it,"yyyy-MM-dd")}
            .forEach{ arrayList.add(it)}
    }

    return arrayList
}
