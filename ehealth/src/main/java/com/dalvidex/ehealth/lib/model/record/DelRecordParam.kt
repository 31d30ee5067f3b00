/*
 * Groups the user, verify code, session and record identifiers into one mutable value object.
 */
package com.dalvidex.ehealth.lib.model.record

/**
 * Every field defaults to an empty string, so it can be constructed with no arguments.
 */
data class DelRecordParam(
    var userId: String ="",
    var verifyCode: String ="",
    var sessionId: String ="",
    var recordId: String ="" //recordId	String	病历ID
)
