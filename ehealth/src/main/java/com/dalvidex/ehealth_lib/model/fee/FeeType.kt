/*
 * Fee-list query filters whose toString returns the query code, not the name.
 */
package com.dalvidex.ehealth_lib.model.fee

/**
 * 费用类型(缴费单查询类型)
 */
enum class FeeType(private val queryType: String) {
    未缴费("0"),
    已缴费("2"),
    全部("1");

    override fun toString(): String {
        return queryType
    }
}
