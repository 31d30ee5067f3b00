package com.dalvidex.ehealth_lib.model.record

import java.io.Serializable

/**
 * 病历关联的检验报告：医院代码与报告号
 */
data class LisId(
        var hosCode: String = "",
        var lisId: String = "",
        var reportName: String = ""
) : Serializable
