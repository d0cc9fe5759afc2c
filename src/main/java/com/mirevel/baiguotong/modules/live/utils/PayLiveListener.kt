package com.mirevel.baiguotong.modules.live.utils

import com.mirevel.baiguotong.modules.live.beans.BloggerBean

/**
 * 进入 主播监听
 */

interface PayLiveListener {
    //主播
    fun payLive(bean: BloggerBean, payInt: Int)
}
