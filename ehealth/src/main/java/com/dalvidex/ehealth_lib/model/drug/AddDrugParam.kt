/*
 * Carries the data for adding a drug record with reminder settings, as mutable properties each
 * given a default value.
 */
package com.dalvidex.ehealth_lib.model.drug

/**
 * Reminder times are a mutable list of nullable entries that starts out empty.
 */
data class AddDrugParam(
        var userId: String = "",
        var sessionId: String = "",
        var drugId: String = "",
        var drugName: String = "",
        var drugMethods: String = "",
        var remindFlag: String = "",
        var remindTimes: MutableList<RemindTime?> = mutableListOf(),
        var remindStartTime: String = "",
        var repeatTimes: String = "",
        var patientName: String = "",
        var drugNumber: String = "",
        var drugUnit: String = "",
        var eatReason: String = "",
        var eatDesc: String = "",
        var imageUrl: String = "")
