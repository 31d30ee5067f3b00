package com.dalvidex.ehealth_lib.model.history

/**
 * Every field, including pageNo and pageSize, is a String defaulting to empty, so unset values are
 * empty strings rather than null, and numbers are passed as text.
 */
data class RegisterHisParam(
    /**
     * 医院编号
     */
    var hospitalCode: String = "",

    /**
     * 用户id
     */
    var userId: String = "",

    /**
     * 验证码
     */
    var verifyCode: String ="",

    /**
     * 类型，取值见 [TypeId]
     * 0 全部记录
     * 1 今日挂号
     * 2 有效预约记录
     * 3 挂号历史
     * 4 取消或违约记录
     * 5 历史预约记录
     * 6 所有历史记录
     * 7 预约记录和今日挂号
     */
    var typeId: String="",

    /**
     * 医院流程代码
     */
     var flow: String = "",

    /**
     * 区域代码
     */
    var areaCode: String ="",

    var sessionId: String = "",

    /**
     * 筛选名称
     */
    var filterName: String ="",

    /**
     * 页码
     */
    var pageNo: String ="",

    /**
     * 每页展示数据量大小
     */
    var pageSize: String = "",

    /**
     * 病人名称
     */
    var name: String = "",

    /**
     * 病人电话
     */
    var phone: String = ""
){
    /**
     * Codes for typeId, held as the strings "0" to "7" so they can be assigned straight to that
     * String field.
     */
    object TypeId {
        /** 全部记录 */
        const val 全部记录 = "0"
        /** 今日挂号 */
        const val 今日挂号 = "1"
        /** 有效预约记录 */
        const val 有效预约记录 = "2"
        /** 挂号历史 */
        const val 挂号历史 = "3"
        /**
         * 取消或违约记录
         */
        const val 取消或违约记录 = "4"
        /**
         *  历史预约记录
         */
        const val 历史预约记录 = "5"
        /**
         * 所有历史记录
         */
        const val 所有历史记录 = "6"
        /**
         * 预约记录和今日挂号
         */
        const val 预约记录和今日挂号 = "7"
    }


}
