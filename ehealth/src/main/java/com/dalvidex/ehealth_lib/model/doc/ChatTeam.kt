package com.dalvidex.ehealth_lib.model.doc

/**
 * String fields default to empty, so absent values read as "" rather than null; unReadMsgFlag
 * defaults to "0", not unread.
 */
data class ChatTeam(
        var unReadMsgFlag: String = "0",
        var groupId: String = "",
        var groupName: String = "",
        var state: String = "",
        var chatUser: String = "",
        var num: String = "",
        var teamId: String = "",
        var teamName: String = "",
        var teamType: String = "",
        var teamTypeName: String = "",
        var countNum: String = "",
        var users: MutableList<GroupUser> = mutableListOf()
) {
    // "1" marks unread messages
    fun unReadMsg() = this.unReadMsgFlag == "1"
}
