/*
 * Parcelable source record: writeToParcel flattens the eight constructor fields in order and
 * CREATOR rebuilds them by reading in that same order. The two sequences must stay aligned, or
 * values land in the wrong fields.
 */
package com.mirevel.baiguotong.modules.me.bean

import android.os.Parcel
import android.os.Parcelable

class LocalSourceBean(
    var sourceUrl: String? = null,
    var sourceId: String? = null,
    var sourceName: String? = null,
    var sourceDuration: Long = 0,
    var isSelect: Boolean = false,
    var createTime: Long = 0,
    //文件大小
    var fileSize: Int = 0,
    //文件类型
    var fileType: Int = 1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceUrl)
        parcel.writeString(sourceId)
        parcel.writeString(sourceName)
        parcel.writeLong(sourceDuration)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeInt(fileSize)
        parcel.writeInt(fileType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<LocalSourceBean> {
        override fun createFromParcel(parcel: Parcel): LocalSourceBean {
            return LocalSourceBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<LocalSourceBean?> {
            return arrayOfNulls(size)
        }
    }
}
