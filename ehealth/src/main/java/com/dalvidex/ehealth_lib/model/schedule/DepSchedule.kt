/*
 * Groups a department's schedule data (doctors on duty, clinic dates and doctor schedule entries)
 * into one Parcelable object. writeToParcel writes the three typed lists, and the Parcel
 * constructor reads them back in the same order through each element type's CREATOR.
 */
package com.dalvidex.ehealth_lib.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class DepSchedule(
		/*
			值班医生列表
		 */
		var expertBody: MutableList<Expert> = ArrayList(),
		/*
			排班时间信息
		 */
		var timeBody: MutableList<ClinicDate> = ArrayList(),
		/*
			科室医生排班信息列表
		 */
		var schedules: MutableList<Schedule> = ArrayList()

) : Parcelable {
	companion object CREATOR : Parcelable.Creator<DepSchedule> {
		override fun createFromParcel(parcel: Parcel): DepSchedule {
			return DepSchedule(parcel)
		}

		override fun newArray(size: Int): Array<DepSchedule?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * The read order must match writeToParcel: experts, then dates, then schedules. Swapping them
	 * would hand one type's data to another type's CREATOR.
	 */
	constructor(parcel: Parcel) : this(
			parcel.createTypedArrayList(Expert),
			parcel.createTypedArrayList(ClinicDate),
			parcel.createTypedArrayList(Schedule)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeTypedList(expertBody)
		parcel.writeTypedList(timeBody)
		parcel.writeTypedList(schedules)
	}

	override fun describeContents(): Int {
		return 0
	}

}
