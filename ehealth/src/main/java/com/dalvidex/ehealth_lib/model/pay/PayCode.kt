/*
 * Payment codes are kept as text so their leading zeros survive comparison.
 */
package com.dalvidex.ehealth_lib.model.pay

object PayCode {

    const val 账户余额 = "01"

    const val 支付宝 = "02"

    const val 微信 = "03"

    const val 医保个人 = "0601"

    const val 医保统筹 = "0602"

    const val 院内账户 = "07"

}
