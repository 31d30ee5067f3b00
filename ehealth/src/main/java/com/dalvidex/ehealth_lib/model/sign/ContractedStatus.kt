package com.dalvidex.ehealth_lib.model.sign

/**
 * 签约状态
 */
object ContractedStatus {
    /**
     * "0" means signed here, so a zero code is not "unsigned".
     */
    const val SIGNED = "0"//已签约
    const val UNSIGNED = "1"//未签约
}
