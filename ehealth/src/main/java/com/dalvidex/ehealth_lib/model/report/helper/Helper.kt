/*
 * Converts each Helper in a list into a LisId, keeping the list order.
 */
package com.dalvidex.ehealth_lib.model.report.helper

import com.dalvidex.ehealth_lib.model.record.LisId

fun List<Helper>.toListId(): List<LisId> =
        map {
            LisId(it.relatedId(), it.hosCode, it.showDate(), it.showHosName(), it.reportType)
        }
