/*
 * Bundles four mutable strings, each empty by default, into one data object.
 */
package com.dalvidex.ehealth_lib.model.record

data class DelRecordParam(
    var userId:String = "",
    var verifyCode:String = "",
    var sessionId:String = "",
    var recordId:String = ""
)
