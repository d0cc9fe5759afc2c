/*
 * Pairs a language code with its name and makes the pair Parcelable, so it can be written to a
 * parcel and rebuilt from one.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

import android.os.Parcel
import android.os.Parcelable

class OfflineLanData(var code: String, var name: String) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)

    }


    companion object CREATOR : Parcelable.Creator<OfflineLanData> {
        override fun createFromParcel(parcel: Parcel): OfflineLanData {
            // The values must be read in the order they were written, code first and then name.
            // The !! assertions throw if either position holds a null string.
            return OfflineLanData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OfflineLanData?> {
            return arrayOfNulls(size)
        }
    }

}
