/*
 * A generic parameter record with a nullable value, plus a nested query class that holds only a
 * key.
 */
package com.dalvidex.ehealth_lib.model.common

data class ProductParam<T>(
        var paramKey: String = "",
        var paramValue: T? = null,
        var paramDesc: String = ""
) {
    /**
     * 品牌参数查询参数
     */
    class QueryParam(var paramKey: String = "")
}
