/*
 * Parcelable holder for language pair, ability, supplier and metadata strings, all nullable and
 * null until set after construction.
 */
package com.mirevel.baiguotong.modules.translate.translate.bean

import android.os.Parcel
import android.os.Parcelable

class GoogleTranslateBean() : Parcelable {
	var lanFrom: String? = null
	var lanTo: String? = null
	var abilityId: String? = null
	var supplier: String? = null
	var metaData: String? = null
	
	override fun describeContents(): Int {
		return 0
	}
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(1)
	}
	
	
	companion object CREATOR : Parcelable.Creator<GoogleTranslateBean> {
		override fun createFromParcel(parcel: Parcel): GoogleTranslateBean {
			// The parcel holds only the one int written above, so it is consumed here, and the
			// returned instance has every field null.
			parcel.readInt()
			return GoogleTranslateBean()
		}
		
		override fun newArray(size: Int): Array<GoogleTranslateBean?> {
			return arrayOfNulls(size)
		}
	}
	
	
}
