package com.dalvidex.ehealth_lib.model.nutrition

/**
 *营养契约：食物详情的周和开始结束的日期
 * */
data class ContractWeekInfo(var startTime: String = "", var endTime: String = "")
