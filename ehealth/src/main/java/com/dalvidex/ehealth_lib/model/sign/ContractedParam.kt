/*
 * Holds one resident's signing details as mutable strings, each defaulting to empty, so a caller
 * can create it blank and fill fields one at a time.
 */
package com.dalvidex.ehealth_lib.model.sign

/**
 * Dates, disease type and verification code are plain strings, so nothing here checks format or
 * range; an unset field stays empty.
 */
data class ContractedParam(

    var validateCode: String = "",
    var contractedDoctorTeamcode: String = "",//签约团队编码
    var contractedResidentName: String = "",//签约居民姓名
    var contractedResidentCardno: String = "",//签约居民证件号码
    var contractedResidentMedicardno: String = "",//签约居民医疗证号码
    var contractedResidentPhone: String = "",//签约居民电话
    var contractedResidentAddress: String = "",//签约居民地址

    var contractedResidentDisease: String = "",//签约患病类型

    var qyStartTime: String = "",//签约有效期开始时间
    var qyEndTime: String = "",//签约有效期结束时间
    var validateId: String = "",//验证码ID
    var medicalInfo: String = "",//看病信息
    var nutritionType: String = ""//营养类型
)
