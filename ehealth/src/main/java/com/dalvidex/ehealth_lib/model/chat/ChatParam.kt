/*
 * Groups the chat request parameter classes under one interface. Each is a data class whose string
 * fields default to empty, so any field left unset is sent as "".
 */
package com.dalvidex.ehealth_lib.model.chat

interface ChatParam {

    data class GetTempToken(
            var userId: String = ""
    )
    
    //获取医生群聊天权限信息
    data class GetDoctorInfoList(
            var hosCode: String = "",
            var type: String = ""
    )

    //获取单个医生聊天权限信息
    data class GetDoctorChatInfo(
            var expertId: String = "",
            var hospitalCode: String = "",
            var departmentId: String = ""
    )
}
