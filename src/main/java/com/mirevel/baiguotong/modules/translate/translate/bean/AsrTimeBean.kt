/*
 * Carries a timestamp and an initial-data flag across Android parcels. The writer and reader must
 * keep the same order, long then int, with the flag stored as 1 or 0.
 */
package com.mirevel.baiguotong.modules.translate.translate.bean

import android.os.Parcel
import android.os.Parcelable

class AsrTimeBean(var time: Long = 0,
		var isInitialData: Boolean = true) : Parcelable {
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(time)
		parcel.writeInt(if (isInitialData) 1 else 0)
	}
	
	
	companion object CREATOR : Parcelable.Creator<AsrTimeBean> {
		override fun createFromParcel(parcel: Parcel): AsrTimeBean {
			// Any nonzero int reads back as true.
			return AsrTimeBean(parcel.readLong(), parcel.readInt() != 0)
		}
		
		override fun newArray(size: Int): Array<AsrTimeBean?> {
			return arrayOfNulls(size)
		}
	}
	
}
