/*
 * Holds one clinic date string for a schedule and makes it Parcelable: writeToParcel writes the
 * string, and CREATOR rebuilds the object from a Parcel.
 */
package com.dalvidex.ehealth_lib.model.schedule

import android.os.Parcel
import android.os.Parcelable

/*
	排班时间信息
 */
data class ClinicDate(
		var clinicDate: String = ""
) : Parcelable {
	/**
	 * Reads back the single string that writeToParcel wrote.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(clinicDate)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this CREATOR field by name when it rebuilds ClinicDate objects and arrays from
	 * a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<ClinicDate> {
		override fun createFromParcel(parcel: Parcel): ClinicDate {
			return ClinicDate(parcel)
		}

		override fun newArray(size: Int): Array<ClinicDate?> {
			return arrayOfNulls(size)
		}
	}


}
