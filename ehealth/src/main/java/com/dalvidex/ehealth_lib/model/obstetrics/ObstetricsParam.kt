/*
 * Groups plain data classes that hold the fields of obstetrics queries and saves, one class per
 * operation, with every field a mutable String. Six of the eight classes take hosCode from
 * AppConfig.getHosCode() by default, while GetManternal and SaveObstetricsJK start it as an empty
 * string, so callers of those two must set it themselves.
 */
package com.dalvidex.ehealth_lib.model.obstetrics

import com.dalvidex.ehealth_lib.config.AppConfig

/**
 * The interface declares no members of its own and only serves as a namespace, so the classes are
 * named as ObstetricsParam.GetJkRecord and so on. Default values are worked out at each
 * constructor call, so a hosCode changed in AppConfig shows up in later instances but not in ones
 * already built. Because every parameter has a default, each class can also be built with no
 * arguments.
 */
interface ObstetricsParam {
    /**
     * 获取孕妇信息； hosCode,userId
     */
    data class GetManternal(
            var hosCode: String = "",
            var userId: String = ""
    )

    /**
     * 查询孕检项目明细； hosCode,infoId,checkId
     */
    data class GetCheckProjectDetail(
            var hosCode: String = AppConfig.getHosCode(),
            var infoId: String = "",
            var checkId: String = ""
    )

    /**
     * 查询所有孕检项目； infoId,hosCode
     */
    data class GetCheckProjectAll(
            var hosCode: String = AppConfig.getHosCode(),
            var infoId: String = ""
    )

    /**
     * 新增或修改孕妇信息； infoId,sessionId,hosCode,userJtzz,infoYcq,infoLastDay
     */
    data class SaveOrUpdateManternal(
            var infoId: String = "",
            var sessionId: String = "",
            var hosCode: String = AppConfig.getHosCode(),
            var userJtzz: String = "",
            var infoYcq: String = "",
            var infoLastDay: String = ""
    )

    /**
     * 新增或更改孕检明细； hosCode,checkDetailId,checkId,infoId,checkDatailState,checkDatailCheckDate
     */
    data class SaveOrUpdateCheckProjectDetail(
            var hosCode: String = AppConfig.getHosCode(),
            var checkDetailId: String = "",
            var checkId: String = "",
            var infoId: String = "",
            var checkDatailState: String = "",
            var checkDatailCheckDate: String = ""
    )

    /**
     * 查询产科提示； hosCode
     */
    data class GetObstetricsWithTips(
            var hosCode: String = AppConfig.getHosCode()
    )

    /**
     * 查询记录 hosCode,idNo
     */
    data class GetJkRecord(
            var hosCode: String = AppConfig.getHosCode(),
            var idNo: String = ""
    )

    /**
     * 保存 userId,ycqFlow,idNo,phoneNo,userName,userAge,userJtzz,imgJzk,imgFybjFm,imgFybjDyy,imgFybjDsy,imgFybjDwy,imgFybjZsz,hosCode,ycqTime
     */
    data class SaveObstetricsJK(
            var userId: String = "",
            var ycqFlow: String = "",
            var idNo: String = "",
            var phoneNo: String = "",
            var userName: String = "",
            var userAge: String = "",
            var userJtzz: String = "",
            var imgJzk: String = "",
            var imgFybjFm: String = "",
            var imgFybjDyy: String = "",
            var imgFybjDsy: String = "",
            var imgFybjDwy: String = "",
            var imgFybjZsz: String = "",
            var hosCode: String = "",
            var ycqTime: String = ""
    )


}
