/*
 * Holds one schedule slot as thirteen string fields and makes it Parcelable so it can be passed
 * between Android components. writeToParcel writes the fields in constructor order, and the Parcel
 * constructor reads them back in that same order, turning any null it reads into an empty string.
 * The companion named CREATOR is what the framework uses to rebuild instances and arrays.
 */
package com.dalvidex.ehealth_lib.model.schedule

import android.os.Parcel
import android.os.Parcelable

/**
 * 排班（号源）：就诊日期 clinicDate、时段 seeTime、排班流水 scheduFlow、时段号 sectionId、
 * registerFlag "1" 为当日挂号否则为预约、stopFlag 由 checkStopFlag 换算为 StopFlag
 */
data class Schedule(
        var scheduFlow: String = "",
        var sectionId: String = "",
        var registerFlag: String = "",
        var totalFee: String = "",
        var waitNo: String = "",
        var seeTime: String = "",
        var clinicDate: String = "",
        var stopFlag: String = "",
        var expertId: String = "",
        var expertName: String = "",
        var departmentId: String = "",
        var departmentName: String = "",
        var hospitalCode: String = ""
) : Parcelable {

    /**
     * The enum holds no codes of its own. checkStopFlag maps the raw stopFlag string onto these
     * values and sends unrecognised codes to 未知.
     */
    enum class StopFlag {
        可约, 约满, 停诊, 停约, 未知
    }

    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "")

    /**
     * This order must match the Parcel constructor exactly. Adding or reordering a field in only
     * one of the two shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scheduFlow)
        parcel.writeString(sectionId)
        parcel.writeString(registerFlag)
        parcel.writeString(totalFee)
        parcel.writeString(waitNo)
        parcel.writeString(seeTime)
        parcel.writeString(clinicDate)
        parcel.writeString(stopFlag)
        parcel.writeString(expertId)
        parcel.writeString(expertName)
        parcel.writeString(departmentId)
        parcel.writeString(departmentName)
        parcel.writeString(hospitalCode)
    }

    override fun describeContents() = 0

    /**
     * Android looks up a static field named CREATOR, and a companion object with this name
     * supplies it. newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel) = Schedule(parcel)
        override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
    }
}
