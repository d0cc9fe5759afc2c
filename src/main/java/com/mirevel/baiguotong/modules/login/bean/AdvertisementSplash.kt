package com.mirevel.baiguotong.modules.login.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 开屏广告数据
 */
@Parcelize
data class AdvertisementSplash(
    /**
     * 语言
     */
    var lan: String?,
    /**
     * 类型
     */
    var type: String?,
    /**
     * 开始时间
     */
    var startTime: String?,
    /**
     * 结束时间
     */
    var endTime: String?,
    /**
     * 描述
     */
    var description: String?,
    /**
     * 是否有效
     */
    var isDelete: String?,
    /**
     * 广告页内容
     */
    var contents: List<AdvertisementSplashContent>?,
):Parcelable
