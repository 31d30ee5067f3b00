/*
 * Holds hospital, user, session, paging and type values, all strings that default to empty when
 * not set.
 */
package com.dalvidex.ehealth_lib.model.favorite

/**
 * Page number and rows per page are strings, so callers must pass them as text rather than
 * numbers.
 */
data class FavoriteParam(

    /**
     * 医院编号
     */
    var hospitalCode: String = "",

    /**
     * 用户ID
     */
    var userId: String = "",

    var sessionId:String = "",

    /**
     * 当前页码
     */
    var currentPage:String = "",

    /**
     * 每一页记录数
     */
    var pageRows: String = "",

    /**
     * 收藏类型
     */
    var typeId: String = ""
)
