/*
 * Nests two mutable data classes of string fields, each with defaults so they can be built without
 * arguments.
 */
package com.dalvidex.ehealth_lib.model.pregnant

import com.dalvidex.ehealth_lib.config.AppConfig

interface PregnantParam {

    data class PregnantClasses(
            var hosCode: String = ""
    )

    /**
     * Unlike PregnantClasses, hosCode defaults to AppConfig.getHosCode(), which is evaluated again
     * on each construction.
     */
    data class CourseReserve(
            var userId: String = "",
            var idNo: String = "",
            var phoneNo: String = "",
            var userName: String = "",
            var scheduleId: String = "",
            var hosCode: String = AppConfig.getHosCode()
    )
}
