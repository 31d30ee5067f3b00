package com.dalvidex.ehealth_lib.model.drug

/**
 * 删除用药
 */
data class DelDrugParam(
    var userId: String = "",
    var sessionId: String = "",
    var drugId: String = ""     //药品id
)
