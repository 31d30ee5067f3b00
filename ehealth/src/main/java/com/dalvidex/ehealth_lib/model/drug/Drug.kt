/*
 * Holds one medication record with its dosing method, quantity, image and reminder settings, plus
 * a selection flag; the reminder switch is stored as a string code from RemindFlag rather than a
 * Boolean.
 */
package com.dalvidex.ehealth_lib.model.drug

data class Drug(
  var drugId: String = "",              /* 药品id */
  var drugName: String = "",            /*  药品名称 */
  var drugMethods: String = "",         /*  服用方法  */
  var remindFlag: String = RemindFlag.remindOff, /*  是否提醒0否1是  */
  var remindTimes: List<RemindTime> = ArrayList(), /*  提醒时间  */
  var remindStartTime: String = "",     /*  提醒开始日期 */
  var repeatTimes: String = "",         /*  提醒重复天数  */
  var patientName: String = "",         /*  患者名称  */
  var drugNumber: String = "",          /*  药品数量  */
  var drugUnit: String = "",            /*  药品包装单位  */
  var eatReason: String = "",           /*  服用状况  */
  var eatDesc: String = "",             /*  共服用多少天  */
  var imageUrl: String = "",            /*  图片  */
  var checked: Boolean = false          /* 该项是否已选中 */
) {
  /**
   * Reminder switch codes are kept as strings, "0" for off and "1" for on, and a new Drug's
   * remindFlag defaults to off.
   */
  object RemindFlag {
    const val remindOff = "0"
    const val remindOn = "1"
  }
}
