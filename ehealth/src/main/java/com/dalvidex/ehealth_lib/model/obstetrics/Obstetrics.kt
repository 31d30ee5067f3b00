package com.dalvidex.ehealth_lib.model.obstetrics

/**
 * Description: 更多预约返回体
 */
data class Obstetrics(
        var hosCode: String = "", //医院编码
        var ycqxxId: String = "", //预约信息标识
        var surplusyys: String = "", //剩余预约人数
        var totalNum: String = "", //总人数
        var ycqms: String = "", //预约日描述
        var ycqStartTime: String = "", //预约开始时间
        var ycqEndTime: String = "" //预约结束时间
)
