/*
 * Holds the same strings plus a recordId, all mutable and defaulting to empty; being a data class
 * gives field-based equals and copy.
 */
package com.dalvidex.ehealth_lib.model.record

data class RecordDetailParam(
        var recordId: String = "",
        var userId: String = "",
        var currentPage: String = "",
        var pageRows: String = "",
        var verifyCode: String = "",
        var sessionId: String = ""
){
}
