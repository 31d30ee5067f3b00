/*
 * A Kotlin data class for a tip with a type, a title and a list of Content entries, each holding a
 * subtitle and text. Both classes implement Parcelable by hand and are also Serializable. Each
 * writes its fields in a fixed order that its Parcel constructor reads back in the same order.
 */
package com.dalvidex.ehealth_lib.model.common

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 服务端下发的提示：tipType "1" 为结果信息，"2" 为温馨提醒，"12" 为列表顶部状态；
 * 每条提示由若干 副标题+内容 组成
 */
data class Tips(
        var tipType: String = "",
        var tipTitle: String = "",
        var contents: MutableList<Content> = arrayListOf()
) : Parcelable, Serializable {

    data class Content(
            var subTitle: String = "",
            var content: String = ""
    ) : Parcelable, Serializable {
        /**
         * Reads subTitle then content, the order writeToParcel writes them; a null string becomes
         * empty.
         */
        constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subTitle)
            parcel.writeString(content)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel) = Content(parcel)
            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in writeToParcel's order; the list is rebuilt with Content.CREATOR, and a null list
     * becomes an empty one.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.createTypedArrayList(Content.CREATOR) ?: arrayListOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tipType)
        parcel.writeString(tipTitle)
        parcel.writeTypedList(contents)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so Android can find it when unparceling Tips.
     */
    companion object CREATOR : Parcelable.Creator<Tips> {
        override fun createFromParcel(parcel: Parcel) = Tips(parcel)
        override fun newArray(size: Int): Array<Tips?> = arrayOfNulls(size)
    }
}
