/*
 * Bundles hospital, user, session, paging and type values as mutable strings, each defaulting to
 * empty.
 */
package com.dalvidex.ehealth.lib.model.favorite

data class FavoriteParam(
        var hospitalCode: String = "",
        var userId: String = "",
        var sessionId: String = "",
        var currentPage: String = "",
        var pageRows: String = "",
        var typeId: String = ""
)
