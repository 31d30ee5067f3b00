package com.dalvidex.ehealth_lib.model.nutrition

/**
 * 饮食记录列表
 */
data class NutritionRecordList(var values : List<NutritionRecordItem> = arrayListOf(),
                               var time : String = "")
