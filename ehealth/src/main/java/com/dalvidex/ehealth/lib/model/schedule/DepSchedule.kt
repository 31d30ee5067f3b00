/*
 * Holds a department's schedule as three lists (experts, clinic dates and schedule entries) and
 * makes it Parcelable. writeToParcel writes the lists in a fixed order, and the parcel constructor
 * reads them back in that same order, using each element type's CREATOR.
 */
package com.dalvidex.ehealth.lib.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class DepSchedule(
        var expertBody: MutableList<Expert> = ArrayList(),
        var timeBody: MutableList<ClinicDate> = ArrayList(),
        var schedules: MutableList<Schedule> = ArrayList()
): Parcelable {
    /**
     * Each read must use the CREATOR of the list written at that position, or the data is decoded
     * as the wrong type.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(Expert.CREATOR),
            parcel.createTypedArrayList(ClinicDate.CREATOR),
            parcel.createTypedArrayList(Schedule.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(expertBody)
        parcel.writeTypedList(timeBody)
        parcel.writeTypedList(schedules)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepSchedule> {
        override fun createFromParcel(parcel: Parcel): DepSchedule {
            return DepSchedule(parcel)
        }

        override fun newArray(size: Int): Array<DepSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
