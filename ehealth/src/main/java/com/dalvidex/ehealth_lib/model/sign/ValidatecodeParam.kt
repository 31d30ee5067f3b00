/*
 * Request body with a contracted resident's phone number and a verification-code type taken from
 * ValidateType.
 */
package com.dalvidex.ehealth_lib.model.sign

data class ValidatecodeParam(

    var contractedResidentPhone: String = "", //家签居民手机号

    var validateType: String = ""   //验证码类型 1:商户获取验证码，2:家医获取验证码  参考 ValidateType
){
    enum class ValidateType (val value: String){
        商户("1"),
        家庭医生("2")
    }
}
