package com.dalvidex.ehealth_lib.model.nutrition

/**
 *营养契约：食物详情中的食物名称
 * */
data class FoodDetail(var fooddetailName: String = "", var fooddetailNumber: String = "", var fooddetailUnit: String = "")
