/*
 * Holds the conditions for a registration and appointment history query as mutable string fields.
 * Every field, page number and page size included, defaults to an empty string, so callers set
 * only what a query needs.
 */
package com.dalvidex.ehealth.lib.model.history

/**
 * 类说明：查询条件
 */
data class RegisterHisParam(
        var hospitalCode:String="",
        var userId:String="",
        var verifyCode:String="",
        var typeId:String="", //查询类型
        var flow:String="",
        var areaCode:String="",
        var sessionId:String="",
        var filterName:String="",
        var pageNo:String="", //页码
        var pageSize:String="",
        var name:String="",//病人名称
        var phone:String="" //病人电话

){
    /**
     * Codes for typeId, kept as strings like the other fields: 0 requests all records and 1 to 7
     * select the subsets named by each constant.
     */
    object TypeId{
        const val 今日挂号 = "1"
        const val 有效预约记录 = "2"
        const val 挂号历史 = "3"
        const val 取消或违约记录 = "4"
        const val 历史预约记录 = "5"
        const val 所有历史记录 = "6"
        const val 预约记录和今日挂号 = "7"
        const val 全部记录 = "0"

    }
}
