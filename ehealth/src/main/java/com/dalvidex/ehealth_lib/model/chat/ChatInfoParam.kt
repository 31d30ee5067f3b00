/*
 * Groups expert, hospital and department identifiers as mutable strings, so an instance can be
 * built without arguments.
 */
package com.dalvidex.ehealth_lib.model.chat

data class ChatInfoParam(
        var expertId: String = "",
        var hospitalCode: String = "",
        var departmentId: String = "")
