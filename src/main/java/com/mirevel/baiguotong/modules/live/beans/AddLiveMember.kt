/*
 * Carries a live-room membership offer through a Parcel: trial time, amount, topic, trial flag,
 * status, live id and blogger id. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Reordering either side alone shifts values into the wrong fields.
 */
package com.mirevel.baiguotong.modules.live.beans

import android.os.Parcel
import android.os.Parcelable

data class AddLiveMember(
    var trySeeTime: Int = 0,
    var amount: Int = 0,
    var topic: String = "",
    var trySeeFlag: Boolean = false,
    var status: Int = 0,
    var liveId: Long = 0L,
    var bloggerId: Long = 0L
) : Parcelable {
    /**
     * Reads in this order: int, int, string, int as flag, int, long, long. topic is non-null via
     * !!, matching the non-null string that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(trySeeTime)
        parcel.writeInt(amount)
        parcel.writeString(topic)
        // The Boolean goes out as 1 or 0 and is read back as true for any non-zero int.
        parcel.writeInt(if (trySeeFlag) 1 else 0)
        parcel.writeInt(status)
        parcel.writeLong(liveId)
        parcel.writeLong(bloggerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddLiveMember> {
        override fun createFromParcel(parcel: Parcel): AddLiveMember {
            return AddLiveMember(parcel)
        }

        override fun newArray(size: Int): Array<AddLiveMember?> {
            return arrayOfNulls(size)
        }
    }
}
