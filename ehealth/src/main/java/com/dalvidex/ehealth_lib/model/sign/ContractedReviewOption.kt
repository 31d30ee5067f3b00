/*
 * Family-doctor review states are string codes "0" to "2", not numbers.
 */
package com.dalvidex.ehealth_lib.model.sign

/**
 * 家医审核状态
 */
object ContractedReviewOption {
    const val APPROVED: String = "0"//通过
    const val FAILED: String = "1"//未通过
    const val PROCESSING: String = "2"// 审核中
}
