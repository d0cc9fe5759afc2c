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
    var type: Int? = null
    var content: String? = null
    var status: Int? = null
    var link: String? = null
    var display: String? = null

    /**
     * Used as a banner entry, where getXBannerUrl supplies the image and getXBannerTitle the
     * caption.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a marker int is written. None of the fields travel through the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun getXBannerUrl(): String? {
        return picture
    }

    override fun getXBannerTitle(): String? {
        return content
    }


    class Creator : Parcelable.Creator<Advertisement> {
        override fun createFromParcel(parcel: Parcel): Advertisement {
            // Reads back the marker and returns an empty Advertisement, so every field is null
            // after unparcelling.
            parcel.readInt()
            return Advertisement()
        }

        override fun newArray(size: Int): Array<Advertisement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Advertisement> = Creator()
    }
}
