/*
 * Request-parameter data classes for group queries; each hspCode is nullable and is filled from
 * AppConfig.getHosCode() whenever an instance is built.
 */
package com.dalvidex.ehealth_lib.model.doc

import com.dalvidex.ehealth_lib.config.AppConfig

interface DocParam {

    data class QueryGroupByUser(
            var userId: String,
            var sessionId: String,
            var hspCode: String ? = AppConfig.getHosCode()
    )

    /**
     * Unset filters default to empty strings, with catalogCode "0001" and all "1".
     */
    data class QueryGroup(
            var userId: String,
            var sessionId: String,
            var groupName:String = "",
            var catalogCode: String = "0001",
            var start: String = "",
            var end: String = "",
            var all: String = "1",
            var hspCode: String ? = AppConfig.getHosCode()
    )
}
