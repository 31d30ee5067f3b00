/*
 * Holds one message record as strings and lets Android pass it between components through
 * Parcelable. The parcel constructor rebuilds an instance by reading the strings in the same order
 * that writeToParcel writes them. MsgType holds the category IDs, and QueryParam groups the fields
 * of a message request.
 */
package com.dalvidex.ehealth_lib.model.msg

import android.os.Parcel
import android.os.Parcelable

data class MsgInfo(
        var userId: String = "",
        var msgId: String = "",
        var msgTitle: String = "",
        var msgContent: String = "",
        var msgGroupType: String = "",
        var msg_status: String = "",
        var crtTime: String = "",
        var readFlag: String = "",
        var msgTitlePicUrl: String = "",
        var unReadNum: String = "",
        var updTime: String = "",
        var msgDes: String = "",
        var hospitalCode: String = "",
        var flow: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MsgInfo> {
        override fun createFromParcel(parcel: Parcel): MsgInfo {
            // Delegates to the secondary constructor, which reads the fourteen strings back in
            // order.
            return MsgInfo(parcel)
        }

        override fun newArray(size: Int): Array<MsgInfo?> {
            // Gives an array of nulls of the requested size, for the caller to fill.
            return arrayOfNulls(size)
        }
    }

    /**
     * Declared outside the primary constructor, so it is left out of equals, hashCode, copy,
     * toString and the parcel. After unparcelling it is always false again.
     */
    var deleteSelect=false

    /**
     * The reads are positional and must match the order of the writes below. Adding or moving a
     * field means changing both places at the same position, or the values shift into the wrong
     * properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(msgId)
        parcel.writeString(msgTitle)
        parcel.writeString(msgContent)
        parcel.writeString(msgGroupType)
        parcel.writeString(msg_status)
        parcel.writeString(crtTime)
        parcel.writeString(readFlag)
        parcel.writeString(msgTitlePicUrl)
        parcel.writeString(unReadNum)
        parcel.writeString(updTime)
        parcel.writeString(msgDes)
        parcel.writeString(hospitalCode)
        parcel.writeString(flow)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }
    //消息种类ID
    object MsgType{
        val DEFAULT_CATEGORY = "0"
        val MY_HEALTH_TIPS = "1"
        val MY_REGISTER_MSG = "2"
        val MY_REPORT_MSG = "3"
        val MY_DIAGNOSE_MSG = "4"
        val MY_PAY_MSG = "5"
        val STOP_DIAGNOSIS = "6"
    }

    //数据类,主要用于请求消息数据
    //userId 用户ID
    //startTime 开始时间
    //endTime 结束时间
    //msgGroupType 消息种类ID
    //msgId 消息ID
    //oper 操作类型
    //sessionId 会话ID
    data class QueryParam(
            var userId: String = "",
            var startTime: String = "",
            var endTime: String = "",
            var msgGroupType: String = "",
            var msgId: String = "",
            var oper: String = "",
            var sessionId: String=""){
        companion object {
            const val allMsg = "all"
        }
    }

}
