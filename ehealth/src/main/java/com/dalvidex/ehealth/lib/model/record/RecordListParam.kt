/*
 * Mutable data class of user, page, row-count, verify and session strings; every field defaults to
 * empty, so it can be built with no arguments.
 */
package com.dalvidex.ehealth.lib.model.record

data class RecordListParam(
        var userId:String = "",
        var currentPage: String = "",
        var pageRows: String = "",
        var verifyCode: String = "",
        var sessionId: String = ""
){
}
