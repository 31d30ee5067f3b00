/*
 * Holds an expert's text fields, flags and schedule list, and makes them Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order, and CREATOR rebuilds instances from a
 * Parcel.
 */
package com.dalvidex.ehealth_lib.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class Expert(
        var expertId   : String = "" ,
        var expertName : String = "" ,
        var expertDesc : String = "" ,
        var imgUrl     : String = "" ,
        var expertTitle : String = "" ,
        var ordinaryFlag : String = "" ,
        var expertSpeciality  : String = "" ,
        var focusFlag : String = "",
        var schedules: MutableList<Schedule> = ArrayList<Schedule>(),
        var isFamous: Boolean = false
) : Parcelable {
    /**
     * Declared outside the primary constructor, so it is left out of the data-class equals,
     * hashCode and copy, and is not parceled, so it is lost on a round trip.
     */
    var selectedDate: String? = ""
    /**
     * Builds an expert carrying only schedules, with every other field at its default.
     */
    constructor(schedules: MutableList<Schedule>): this("", "", "", "", "", "", "", "", schedules, false)
    /**
     * Reads values in exactly the order writeToParcel writes them; the final byte maps nonzero to
     * true.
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
            parcel.createTypedArrayList(Schedule.CREATOR),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expertId)
        parcel.writeString(expertName)
        parcel.writeString(expertDesc)
        parcel.writeString(imgUrl)
        parcel.writeString(expertTitle)
        parcel.writeString(ordinaryFlag)
        parcel.writeString(expertSpeciality)
        parcel.writeString(focusFlag)
        // Written as a typed list so the constructor can rebuild it with Schedule.CREATOR.
        parcel.writeTypedList(schedules)
        parcel.writeByte(if (isFamous) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Expert> {
        override fun createFromParcel(parcel: Parcel): Expert {
            return Expert(parcel)
        }

        override fun newArray(size: Int): Array<Expert?> {
            return arrayOfNulls(size)
        }
    }
}
