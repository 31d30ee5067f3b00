package com.dalvidex.ehealth_lib.model.pay

import com.dalvidex.ehealth_lib.model.common.Tips
import java.io.Serializable

/**
 * Desc:获取挂号缴费清单信息
 */

data class OrderOrderDetail(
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
        var tips: List<Tips> = arrayListOf(),
        var totalFee: String = "",
        var tranceStatus: String = "",
        var typeId: String = ""
):Serializable
