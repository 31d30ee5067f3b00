/*
 * Holds one health record entry whose projectType string is matched against one of the two code
 * sets nested below.
 */
package com.dalvidex.ehealth_lib.model.nutrition

data class NutritionRecordItem(var proDesc: String = "",//"早餐，牛奸2杯，白煮蛋1个，玉米1根"
                               var proImg: String = "", //"xxxxx.jpg/xx/xx.png"
                               var proTime: String = "", //时分
                               var proType: String = "", //:0:便餐 1：加餐
                               var projectType:String ="",//记录类型，取值见 ProjectType、YQProjectType
                               var proId:String="",
                               var date:String="" //年月日
) {
        /**
         * The two sets give the same category different strings: 饮食 is "4" here but "2" in
         * ProjectType.
         */
        object YQProjectType{
                val 体重 = "1"
                val 血糖 = "2"
                val 血压 = "3"
                val 饮食 = "4"
                val 油 = "5"
                val 盐 = "6"
                val 运动 = "7"
        }
        /**
         * This set has no 体重 or 血压 codes.
         */
        object ProjectType{
                val 血糖 = "1"
                val 饮食 = "2"
                val 油 = "3"
                val 盐 = "4"
                val 运动 = "5"
        }
}
