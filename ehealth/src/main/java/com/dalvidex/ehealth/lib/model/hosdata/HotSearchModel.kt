/*
 * Pairs a hot-search word-list result with its query parameters; every field defaults to an empty
 * string or list.
 */
package com.dalvidex.ehealth.lib.model.hosdata

class HotSearchModel {

    //热词列表对象
    data class HotSearchResult (
        var wordsAry: ArrayList<String> = ArrayList()
    )

    //查询参数
    data class QueryParam (
        //医院code
        var hospitalCode: String = "",
        //用户id
        var userId: String = "",
        //查询类型
        var queryType: String = ""
    )
}
