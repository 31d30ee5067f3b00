/*
 * Groups a list of NutritionRecordList entries under days, alongside a rows string.
 */
package com.dalvidex.ehealth_lib.model.nutrition

data class NutritionRecordDays (
        var days:MutableList<NutritionRecordList> = mutableListOf(),
        var rows:String =""
)
