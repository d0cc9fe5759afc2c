/*
 * Suspend block that ignores its coroutine scope, closes the activity's upload loading popup, and
 * then shows a long toast with the 拍摄图片失败 string.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class OfflineOcrActivityBitMapFileFailToastClosure(private val activity: OfflineOcrActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The popup is dismissed before the toast is shown, so the failure message is not left
        // under a still-visible loading popup.
        activity.loadingPopupUpLoad.smartDismiss()
        ToastUtil.showLong(activity, R.string.拍摄图片失败)
    }
}
