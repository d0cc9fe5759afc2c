/*
 * Holds mutable values for state, download progress, unzip status, size, path and id. Size and id
 * start at nonzero defaults.
 */
package com.mirevel.baiguotong.modules.offline_translator.beans

import android.os.Parcel
import android.os.Parcelable

class OfflineOcrBean : Parcelable {
    var state: Int = 0
    var downSize: Long = 0L
    var zipSuccess: Int = 0
    var size: Long = 78892202L
    var path: String = ""
    var id: Int = 12123

    override fun describeContents(): Int = 0

    // Only a marker is written; the fields are not parcelled
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<OfflineOcrBean> {
        override fun createFromParcel(parcel: Parcel): OfflineOcrBean {
            // The marker int is read and discarded so the parcel position matches what
            // writeToParcel wrote. The result is a new instance that keeps only the default field
            // values.
            parcel.readInt()
            return OfflineOcrBean()
        }

        override fun newArray(size: Int): Array<OfflineOcrBean?> {
            return arrayOfNulls(size)
        }


    }
}
