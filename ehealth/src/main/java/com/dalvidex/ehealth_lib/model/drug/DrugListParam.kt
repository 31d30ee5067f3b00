package com.dalvidex.ehealth_lib.model.drug

/**
 * 用药列表
 *
 * 用于分页请求用户的用药列表
 */
data class DrugListParam(
    var userId: String = "",
    var sessionId: String = "",
    var currentPage: String = "",  //当前页
    var pageRows: String = ""      //每页条数
)
