/*
 * Holds one pregnancy check item as mutable string fields defaulting to empty, so it can be built
 * with no arguments; CheckType supplies the codes stored in checkType.
 */
package com.dalvidex.ehealth_lib.model.obstetrics

data class CheckList(
        /**
         * 检查项目id
         */
        var checkId: String = "",
        /**
         * 检查项目名称
         */
        var checkName: String = "",
        /**
         * 检查项目对应孕周
         */
        var checkWeek: String = "",
        /**
         * 检查项目来源
         */
        var checkResource: String = "",
        /**
         * 检查项目程序内标识码
         */
        var checkCode: String = "",
        /**
         * 医院检查项目唯一标识符
         */
        var hosCode: String = "",
        /**
         * 检查项目描述
         */
        var checkDesc: String = "",
        /**
         * 检查项目检查状态：未设置-1、未检查-2、已检查-3
         */
        var checkType: String = "",
        /**
         * 检查项目检查时间
         */
        var checkDay: String = "") {
    /**
     * Codes are strings, so match checkType as text: a completed check has checkType equal to
     * get已检查(), that is "3".
     */
    object CheckType {
        fun get未设置(): String {
            return "1"
        }

        fun get未检查(): String {
            return "2"
        }

        fun get已检查(): String {
            return "3"
        }
    }
}
