/*
 * Holds one charge line as mutable strings, so quantity, unit price and total charges stay text
 * and default to empty.
 */
package com.dalvidex.ehealth_lib.model.fee

data class FeeItemDetail(
        var itemClass: String = "",//条目分类
        var itemName: String = "",//条目名称,诊疗项目总费用
        var itemSpec: String = "",//条目规格，可为空
        var itemAmount: String = "",//条目单位数量，可为空
        var itemUnit: String = "",//条目单位，可为空
        var itemPrice: String = "",//条目单价，可为空
        var itemCharges: String = ""//条目总费用
)
