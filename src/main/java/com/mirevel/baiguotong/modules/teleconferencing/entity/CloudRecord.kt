/*
 * Holds one history entry's strings and flags and carries it between Android components through a
 * Parcel. writeToParcel and createFromParcel must handle fields in exactly the same order, because
 * a Parcel is read by position. Adding a field means changing both methods. The nullable serviceId
 * and isSelect travel as a presence flag followed by the value.
 */
package com.mirevel.baiguotong.modules.teleconferencing.entity

import android.os.Parcel
import android.os.Parcelable

data class CloudRecord(
    //记录的id
    var historyId: String,
    //记录列表名称
    var historyName: String? = null,
    //记录时间
    var historyTime: String? = null,
    var updateTime: String? = null,
    var path: String? = null,
    var type: String? = null,
    var os: String? = null,
    var serviceType: String? = null,
    var serviceId: Int? = null,
    var status: String? = null,
    var recordType: String? = null,
    var isSelect: Boolean? = false
) : Parcelable {
    /**
     * Must be named CREATOR, because Android finds it through that static field to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CloudRecord> {
        override fun createFromParcel(parcel: Parcel): CloudRecord {
            return CloudRecord(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // nullable values are preceded by a presence flag
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CloudRecord?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // historyId is non-null here, which is why the reader can apply !! to the first string.
        dest.writeString(historyId)
        dest.writeString(historyName)
        dest.writeString(historyTime)
        dest.writeString(updateTime)
        dest.writeString(path)
        dest.writeString(type)
        dest.writeString(os)
        dest.writeString(serviceType)
        // A local copy lets the smart cast to Int work, since the property is a mutable var.
        val serviceId = serviceId
        if (serviceId == null) {
            // Example: serviceId 5 writes 1 then 5, while null writes only 0, so the reader skips
            // the value.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceId)
        }
        dest.writeString(status)
        dest.writeString(recordType)
        val isSelect = isSelect
        if (isSelect == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // true is written as 1,1, false as 1,0 and null as a lone 0.
            dest.writeInt(if (isSelect) 1 else 0)
        }
    }
}
