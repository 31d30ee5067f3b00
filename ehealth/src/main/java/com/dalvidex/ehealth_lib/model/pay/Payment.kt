/*
 * Models one payment record as a mutable data class of string fields plus a Tips list, all
 * defaulting to empty.
 */
package com.dalvidex.ehealth_lib.model.pay

import com.dalvidex.ehealth_lib.model.common.Tips

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor; fees and
 * prices are strings, so any arithmetic on them needs parsing first.
 */
data class Payment(
        var additionalFee: String = "",
        var cardNo: String = "",
        var clinicDate: String = "",
        var departmentId: String = "",
        var departmentName: String = "",
        var hospitalCode: String = "",
        var hospitalName: String = "",
        var idNo: String = "",
        var name: String = "",
        var originalPrice: String = "",
        var rcptStreamNo: String = "",
        var reservationFrom: String = "",
        var seeTime: String = "",
        var tips: List<Tips> = ArrayList(),
        var totalFee: String = "",
        var tranceStatus: String = "",
        var typeId: String = ""
)
