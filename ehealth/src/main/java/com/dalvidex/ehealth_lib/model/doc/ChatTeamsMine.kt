package com.dalvidex.ehealth_lib.model.doc

/**
 * ChatTeam's group and unread fields only, with an added type string.
 */
data class ChatTeamsMine(
    var unReadMsgFlag: String = "0",
    var groupId: String = "",
    var groupName: String = "",
    var state: String = "",
    var type: String = ""
) {
    // "1" marks unread messages
    fun unReadMsg() = this.unReadMsgFlag == "1"
}
