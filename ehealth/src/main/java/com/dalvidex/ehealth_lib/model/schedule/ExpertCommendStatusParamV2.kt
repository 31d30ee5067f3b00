/*
 * Carries the fields of a commend status request, where typeId takes one of the string codes in
 * TypeId.
 */
package com.dalvidex.ehealth_lib.model.schedule

/**
 *
 *
 *  userId:"用户id"

hospitalCode:"医院Code"

departmentId:"预约部门Id"

expertId:"点击专家id"

typeId 点赞类型

 */
data class ExpertCommendStatusParamV2 (var hospitalCode:String = "",
var departmentId:String = "",
var expertId:String = "",
var userId:String = "",
var typeId:String = "",
var sessionId: String = ""
)
{

/**
 * The codes are strings so they can be assigned directly to typeId.
 */
object  TypeId{
    const val  疗效点赞 ="0"
    const val  态度点赞 ="1"
}}
