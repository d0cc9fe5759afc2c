package com.mirevel.baiguotong.modules.login.bean

import android.os.Parcelable

import com.stx.xhb.androidx.entity.BaseBannerInfo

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

    /**
     * Banner image and title both come from contentUrl.
     */
    override fun getXBannerUrl(): String? {
        return contentUrl
    }

    override fun getXBannerTitle(): String? {
        return contentUrl
    }
}
