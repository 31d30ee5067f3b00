/*
 * Holds one pregnant woman's record as plain string fields, all defaulting to empty, so the data
 * class can be built with no arguments.
 */
package com.dalvidex.ehealth_lib.model.obstetrics

data class Manternal(
        /**
         * 孕妇唯一标识符
         */
        var infoId: String = "",
        /**
         * 孕妇预产期
         */
        var infoYcqFlow: String = "",
        /**
         * 孕妇家庭住址
         */
        var infoUserJtzz: String = "",
        /**
         * 孕妇末次月经时间
         */
        var infoLastDay: String = "",
        /**
         * 孕龄
         */
        var infoGesAge: String = "") {
}
