/*
 * Data holders for a hot-word query: a request with hospital code, user ID and query type, and a
 * result holding the words.
 */
package com.dalvidex.ehealth_lib.model.hosdata

import java.util.ArrayList

class HotSearchModel {
    /**
     * 查询请求参数对象
     */
    data class QueryParam(var hospitalCode: String = "",        // 医院编码
                          var userId: String = "",              // 用户ID
                          var queryType: String = "")           // 查询类型

    /**
     * 热词查询结果
     */
    data class HotSearchResult(var wordsAry: ArrayList<String> = arrayListOf()) // 字符串热词集合
}
