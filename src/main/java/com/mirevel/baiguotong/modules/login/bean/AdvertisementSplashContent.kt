/*
 * Splash advertisement content item that works both as an XBanner entry and as a Parcelable. The
 * banner URL comes from contentUrl. Parcelling is done by a hand-written Parceler companion that
 * writes and reads the eight string fields in a fixed order.
 */
package com.mirevel.baiguotong.modules.login.bean

import android.os.Parcel
import android.os.Parcelable

import com.stx.xhb.androidx.entity.BaseBannerInfo

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * 开屏广告内容
 */
@Parcelize
class AdvertisementSplashContent : BaseBannerInfo, Parcelable {
    /**
     * ID
     */
    var id: String? = null
    /**
     * 内容类型
     */
    var contentType: String? = null
    /**
     * 内容地址
     */
    var contentUrl: String? = null
    /**
     * 标题
     */
    var title: String? = null
    /**
     * 跳转链接
     */
    var jumpUrl: String? = null
    /**
     * 活动ID
     */
    var activityId: String? = null
    /**
     * 创建时间
     */
    var createTime: String? = null
    /**
     * 是否有效
     */
    var isDelete: String? = null

    override fun getXBannerUrl(): String? {
        return contentUrl
    }

    override fun getXBannerTitle(): String? {
        return contentUrl
    }

    /**
     * The create method must read the fields in exactly the order that write writes them. Adding,
     * removing or reordering a field in one but not the other shifts every later value into the
     * wrong property.
     */
    companion object : Parceler<AdvertisementSplashContent> {
        override fun create(parcel: Parcel): AdvertisementSplashContent {
            return AdvertisementSplashContent().apply {
                id = parcel.readString()
                contentType = parcel.readString()
                contentUrl = parcel.readString()
                title = parcel.readString()
                jumpUrl = parcel.readString()
                activityId = parcel.readString()
                createTime = parcel.readString()
                isDelete = parcel.readString()
            }
        }

        /**
         * Parcel's writeString and readString carry null through, so each nullable field comes
         * back as null.
         */
        override fun AdvertisementSplashContent.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(contentType)
            parcel.writeString(contentUrl)
            parcel.writeString(title)
            parcel.writeString(jumpUrl)
            parcel.writeString(activityId)
            parcel.writeString(createTime)
            parcel.writeString(isDelete)
        }
    }
}
