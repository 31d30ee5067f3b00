/*
 * Holds PayInfoDataNew extension helpers in the multifile facade class PayInfoDataNewKt.
 */
@file:JvmMultifileClass
@file:JvmName("PayInfoDataNewKt")
package com.dalvidex.ehealth_lib.model.pay.helper

import com.dalvidex.ehealth_lib.model.pay.PayInfoDataNew

fun PayInfoDataNew.needThirdPay(){
}
