/*
 * Data class for a saved user's account state; every field defaults to an empty string, so it can
 * be built with no arguments.
 */
package com.dalvidex.ehealth_lib.model.account

data class SaveUserStat(
        var userId: String = "",
        var idNo: String = "",
        var userName: String = "",
        var contactPhone: String = "",
        var usPicUrl: String = "",
        var stateContent: String = "",
        var sessionId: String = ""
)
