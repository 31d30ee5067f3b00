/*
 * Groups a department's id and name with its Expert list into one Serializable record.
 */
package com.dalvidex.ehealth_lib.model.schedule

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class FamousExpert(var departmentId: String = "",
                        var departmentName: String = "",
                        var docs: List<Expert> = ArrayList()) : Serializable
