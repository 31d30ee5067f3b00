package com.dalvidex.ehealth_lib.model.drug

/**
 * 吃药时间
 */
data class RemindTime (
        // HH:mm 24小时制
        var remindTime: String = ""
)
