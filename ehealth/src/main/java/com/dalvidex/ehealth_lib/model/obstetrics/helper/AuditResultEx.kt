/*
 * Turns an AuditResult's reservation status into display text, and into 0 for under review, 1 for
 * approved and -1 for the remaining states.
 */
package com.dalvidex.ehealth_lib.model.obstetrics.helper

import com.dalvidex.ehealth_lib.model.obstetrics.AuditResult

fun AuditResult.getReservateStr():String{
    // An approved reservation shows 已建卡 only when jkStatus is also "1"; otherwise the text is the
    // status enum's name.
    return if ("1" == jkStatus && reservateStatus == AuditResult.ReservateStatus.审核通过.value){
        "已建卡"
    }else{
        AuditResult.ReservateStatus.get(reservateStatus).name
    }
}

fun AuditResult.getReservateInt(): Int{
    return when(AuditResult.ReservateStatus.get(reservateStatus)){
        AuditResult.ReservateStatus.审核中 -> 0
        AuditResult.ReservateStatus.审核通过 -> 1
        AuditResult.ReservateStatus.审核未通过,AuditResult.ReservateStatus.用户退约,AuditResult.ReservateStatus.未审核 -> -1
    }
}
