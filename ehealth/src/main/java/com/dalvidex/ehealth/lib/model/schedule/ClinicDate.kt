/*
 * Wraps one clinic date string so it can pass between Android components as a Parcelable.
 */
package com.dalvidex.ehealth.lib.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class ClinicDate(
        var clinicDate: String = ""
): Parcelable {
    /**
     * Reads back the single string that writeToParcel wrote, so the two must stay in step if
     * fields are added.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clinicDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClinicDate> {
        override fun createFromParcel(parcel: Parcel): ClinicDate {
            return ClinicDate(parcel)
        }

        override fun newArray(size: Int): Array<ClinicDate?> {
            return arrayOfNulls(size)
        }
    }


}
