/*
 * Holds an expert's profile, hospital and department fields plus three flag fields, all mutable
 * strings that default to empty; the companion constants name the "1" and "0" values of those
 * flags.
 */
package com.dalvidex.ehealth_lib.model.schedule

/**
 * Counts such as effectNum and attitudeNum are strings too, so they must be parsed before any
 * arithmetic; an unset flag stays empty and matches neither constant.
 */
data class ExpertCommendStatus(
    var expertId: String = "",
    var expertName: String = "",
    var hospitalCode: String = "",
    var hospitalName: String = "",
    var departmentId: String = "",
    var departmentName: String = "",
    var expertDesc: String = "",
    var expertSpeciality: String = "",
    var imgUrl: String = "",
    var expertTitle: String = "",
    var ordinaryFlag: String = "",
    var effectNum: String = "",
    var attitudeNum: String = "",
    var teatmentExperience: String = "",
    var focusFlag: String = "",
    var attitudeCommendFlag: String = "",
    var effectCommendFlag: String = ""){
    companion object {
        const val FocusFlag_已关注 = "1"
        const val FocusFlag_未关注 = "0"
        const val AttitudeCommendFlag_已点赞 = "1"
        const val AttitudeCommendFlag_未点赞 = "0"
        const val EffectCommendFlag_已点赞 = "1"
        const val EffectCommendFlag_未点赞 = "0"
    }
}
