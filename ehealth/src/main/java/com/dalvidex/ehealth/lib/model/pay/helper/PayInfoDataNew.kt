/*
 * Declares a no-argument extension on PayInfoDataNew that returns Unit.
 */
package com.dalvidex.ehealth.lib.model.pay.helper

import com.dalvidex.ehealth.lib.model.pay.PayInfoDataNew

fun PayInfoDataNew.needThirdPay(){

}
