/*
 * Expert holds an expert's profile strings, a nullable list of Schedule entries and a famous flag,
 * and travels through Android Parcels. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back in that same order. selectedDate sits outside the primary
 * constructor, so it is written last and restored in the constructor body.
 */
package com.dalvidex.ehealth.lib.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class Expert(
    var expertId: String = "",
    var expertName: String = "",
    var expertDesc: String = "",
    var imgUrl: String = "",
    var expertTitle: String = "",
    var ordinaryFlag: String = "",
    var expertSpeciality: String = "",
    var focusFlag: String = "",
    var schedules: List<Schedule>? = ArrayList(),
    var isFamous: Boolean = false,
    var appointCount: String = ""
) : Parcelable {
    var selectedDate: String? = ""

    /**
     * Builds an expert that carries only schedules; appointCount keeps its empty default.
     */
    constructor(schedules: List<Schedule>) : this("", "", "", "", "", "", "", "", schedules, false)

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(Schedule.CREATOR),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
        // Reads selectedDate last because writeToParcel writes it after appointCount.
        selectedDate = parcel.readString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(expertId)
        writeString(expertName)
        writeString(expertDesc)
        writeString(imgUrl)
        writeString(expertTitle)
        writeString(ordinaryFlag)
        writeString(expertSpeciality)
        writeString(focusFlag)
        // Written as a typed list, so the constructor rebuilds it with createTypedArrayList and
        // Schedule.CREATOR.
        writeTypedList(schedules)
        // A Parcel holds the flag as one byte, 1 for true and 0 for false, and reading back tests
        // for non-zero.
        writeByte((if (isFamous) 1 else 0).toByte())
        writeString(appointCount)
        writeString(selectedDate)
    }

    companion object CREATOR : Parcelable.Creator<Expert> {
        override fun createFromParcel(parcel: Parcel): Expert = Expert(parcel)
        override fun newArray(size: Int): Array<Expert?> = arrayOfNulls(size)
    }
}
