/*
 * Maps payment methods to string codes, where the two medical-insurance codes share the 06 prefix,
 * personal 0601 and pooled 0602.
 */
package com.dalvidex.ehealth.lib.model.pay

object PayCode {
    /**
     * 账户余额
     */
    const val 账户余额 = "01"
    /**
     * 支付宝
     */
    const val 支付宝 = "02"
    /**
     * 微信
     */
    const val 微信 = "03"
    /**
     * 医保个人
     */
    const val 医保个人 = "0601"
    /**
     * 院内账户
     */
    const val 院内账户 = "07"
    /**
     * 医保统筹
     */
    const val 医保统筹 = "0602"
}
