package com.dalvidex.ehealth_lib.model.schedule

/**
 *
 *
userId:"用户id"

hospitalCode:"医院Code"

departmentId:"预约部门Id"

expertId:"点击专家id"

typeId 点赞类型
(0  医生     1 医院    2 暂时保留)
operateID (取消关注     添加关注)

 */
 data class ExpertCommendStatusParamV3 (var hospitalCode:String = "",
var departmentId:String = "",
var expertId:String = "",
var userId:String = "",
var typeId:String = "",
var operateID:String = "",
var sessionId: String = ""

)
{

/**
 * These typeId codes differ from V2: here "0" means a doctor, not a kind of like.
 */
object  TypeId{
    const val  医生 ="0"
    const val  医院 ="1"
    const val  暂时保留 ="2"
}

/**
 * operateID codes start at "1"; "0" is not defined.
 */
object  OperateID{
    const val  添加关注 ="1"
    const val  取消关注 ="2"
}

}
