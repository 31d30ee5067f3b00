package com.dalvidex.ehealth_lib.model.record

import java.io.Serializable

/**
 * 病历关联的检验报告：报告号、医院代码、报告日期、医院名称与报告类型（report.helper 的 toListId 按此顺序构造）
 */
data class LisId(
        var lisId: String = "",
        var hosCode: String = "",
        var reportDate: String = "",
        var hosName: String = "",
        var reportType: String = ""
) : Serializable
