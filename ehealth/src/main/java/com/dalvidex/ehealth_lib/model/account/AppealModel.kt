/*
 * Holds the request and result shapes for querying appeal records by ID number, plus string
 * constants for appeal status values.
 */
package com.dalvidex.ehealth_lib.model.account

class AppealModel {
    /**
     * 申诉记录查询
     */
    data class QueryParam(
            var idNo: String = ""
    )


    /**
     * Starts with an empty mutable list, so callers can add records without a null check.
     */
    data class AppealHis(
            var userStateList: MutableList<UserState> = mutableListOf()
    )


    /**
     * Every field defaults to an empty string, so a missing value reads as empty rather than null.
     */
    data class UserState(
            var auditMsg: String = "",
            var auditStatus: String = "",
            var contactPhone: String = "",
            var createTime: String = "",
            var crtTime: String = "",
            var idNo: String = "",
            var stateMsg: String = "",
            var updateTime: String = "",
            var uptTime: String = "",
            var usPicUrl: String = "",
            var userName: String = "",
            var status: String = ""
    )

    /**
     * Status values are kept as strings rather than numbers.
     */
    companion object {
        val STATUS_APPEALING = "0"
        val STATUS_PASS = "1"
        val STATUS_REJECT = "2"
        val STATUS_ERROR = ""
    }
}
