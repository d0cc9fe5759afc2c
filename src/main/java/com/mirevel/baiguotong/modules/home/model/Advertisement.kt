/*
 * A banner advertisement that gives XBanner its picture as the image URL and its content as the
 * title. It is Parcelable so it can travel between Android components. writeToParcel and
 * Creator.createFromParcel must stay in the same order: a leading int, then the fields in
 * declaration order. Adding or moving a field means changing both sides together.
 */
package com.mirevel.baiguotong.modules.home.model

import android.os.Parcel
import android.os.Parcelable

import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * 广告
 */
class Advertisement: Parcelable,BaseBannerInfo {
    var picture: String? = null
    var url: String? = null
    var lan: String? = null
    var serviceId: String? = null
    /**
     * Nullable Ints go through writeValue and readValue, not writeInt, so a null type or status
     * survives the round trip.
     */
    var type: Int? = null
    var content: String? = null
    var status: Int? = null
    var link: String? = null
    var display: String? = null

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A marker int is written, followed by every field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeString(picture)
        out.writeString(url)
        out.writeString(lan)
        out.writeString(serviceId)
        out.writeValue(type)
        out.writeString(content)
        out.writeValue(status)
        out.writeString(link)
        out.writeString(display)
    }

    override fun getXBannerUrl(): String? {
        return picture
    }

    override fun getXBannerTitle(): String? {
        return content
    }


    /**
     * This must mirror writeToParcel read for read; reading one field out of order shifts every
     * later field.
     */
    class Creator : Parcelable.Creator<Advertisement> {
        override fun createFromParcel(parcel: Parcel): Advertisement {
            // Reads back the marker and then every field, in the order they were written.
            parcel.readInt()
            val ad = Advertisement()
            ad.picture = parcel.readString()
            ad.url = parcel.readString()
            ad.lan = parcel.readString()
            ad.serviceId = parcel.readString()
            // The result is cast to Int? because readValue returns null when null was written.
            ad.type = parcel.readValue(Int::class.java.classLoader) as Int?
            ad.content = parcel.readString()
            ad.status = parcel.readValue(Int::class.java.classLoader) as Int?
            ad.link = parcel.readString()
            ad.display = parcel.readString()
            return ad
        }

        /**
         * This is used when arrays of Advertisement are unparcelled; the slots start as null.
         */
        override fun newArray(size: Int): Array<Advertisement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Advertisement> = Creator()
    }
}
