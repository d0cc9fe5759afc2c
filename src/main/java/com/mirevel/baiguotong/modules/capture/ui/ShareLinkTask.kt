/*
 * Ends the invite-link step by hiding the loading dialog first. It shares the link through
 * mShareUtil only when the flag is true and shareLink is non-blank.
 */
package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil

/**
 * 在邀请链接生成后输出分享弹窗或失败提示。
 * 关键参数: activity 为识别页；shouldShare 表示链接结果。
 * 返回值: 无。
 */
class ShareLinkTask(private val activity: CaptureTranslateActivity, private val shouldShare: Boolean) {

    /**
     * 隐藏加载框；链接有效时打开分享，否则提示分享失败。
     */
    fun run() {
        activity.hideLoad()
        // A true flag with a null or blank link still gets the failure toast.
        if (shouldShare && !activity.shareLink.isNullOrBlank()) {
            activity.mShareUtil?.share(activity.shareLink, activity.inviteTitle, "", activity.shareListener, activity.shareMedia)
        } else {
            ToastUtil.showLong(activity, R.string.分享失败)
        }
    }
}
