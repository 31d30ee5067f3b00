package com.dalvidex.ehealth_lib.model.fee

/**
 * 费用明细子项
 */
data class FeeSubItemDetail(

        /** 发票号 */
        var dupInvoiceCode: String = "",
        /** 发票项目名称 */
        var dupInvoiceName: String = "",
        /** 实际执行科室id */
        var excDeptId: String = "",
        /** 实际执行科室 */
        var excDeptName: String = "",
        /** 项目单价 */
        var price: String = "",
        /** 业务流水 */
        var flow: String = "",
        /** 窗口号 */
        var windowNo: String = ""
)
