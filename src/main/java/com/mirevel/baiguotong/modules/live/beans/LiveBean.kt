/*
 * Holds one live broadcast's record in non-null mutable fields that default to empty or zero, and
 * lets it be passed between Android components as a Parcel. writeToParcel flattens the fields in a
 * fixed order. CREATOR reads them back in that same order and passes them by position to the
 * secondary constructor. All three sequences must stay aligned whenever a field is added or moved.
 */
package com.mirevel.baiguotong.modules.live.beans

import android.os.Parcel
import android.os.Parcelable

class LiveBean() : Parcelable {
    var liveId: Long = 0L
    var uid: Long = 0L
    var platform: String = ""
    var content: String = ""
    var shareUrl: String = ""
    var platformUrl: String = ""
    var charge: Int = 0
    var count: Int = 0
    var startTime: Long = 0L
    var type: Int = 0
    var topic: String = ""
    var status: String = ""
    var createTime: String = ""

    /**
     * Each parameter defaults like its field, so callers can name only what they set. Delegating
     * to the empty primary constructor first runs the field initializers, then each argument
     * overwrites its field.
     */
    constructor(
        liveId: Long = 0L,
        uid: Long = 0L,
        platform: String = "",
        content: String = "",
        shareUrl: String = "",
        platformUrl: String = "",
        charge: Int = 0,
        count: Int = 0,
        startTime: Long = 0L,
        type: Int = 0,
        topic: String = "",
        status: String = "",
        createTime: String = "",
    ) : this() {
        this.uid = uid
        this.liveId = liveId
        this.platform = platform
        this.content = content
        this.shareUrl = shareUrl
        this.platformUrl = platformUrl
        this.charge = charge
        this.count = count
        this.startTime = startTime
        this.type = type
        this.topic = topic
        this.status = status
        this.createTime = createTime
    }

    /**
     * This order is the parcel layout: liveId and uid as longs, four strings, two ints, startTime,
     * type, then three strings. createFromParcel must read in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(liveId)
        parcel.writeLong(uid)
        parcel.writeString(platform)
        parcel.writeString(content)
        parcel.writeString(shareUrl)
        parcel.writeString(platformUrl)
        parcel.writeInt(charge)
        parcel.writeInt(count)
        parcel.writeLong(startTime)
        parcel.writeInt(type)
        parcel.writeString(topic)
        parcel.writeString(status)
        parcel.writeString(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveBean> {
        override fun createFromParcel(parcel: Parcel): LiveBean {
            // Arguments are positional, so the first long read becomes liveId and the second uid.
            // The !! throws if a string slot held null, which writeToParcel does not produce
            // because every field here is non-null.
            return LiveBean(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LiveBean?> {
            return arrayOfNulls(size)
        }
    }
}
