/*
 * Carries the request fields for fetching a department schedule.
 */
package com.dalvidex.ehealth.lib.model.schedule

data class DepScheduleParam(
        var hospitalCode: String = "",
        var departmentId: String = "",
        var expertId: String = "",
        var version: String = "",
        var sessionId: String = "",
        var userId: String = ""
) {
    /**
     * Leaves version and sessionId empty: with args (h, d, e, u), userId still lands last.
     */
    constructor(hospitalCode: String, departmentId: String, expertId: String, userId: String)
            :this(hospitalCode, departmentId, expertId, "", "", userId)
}
