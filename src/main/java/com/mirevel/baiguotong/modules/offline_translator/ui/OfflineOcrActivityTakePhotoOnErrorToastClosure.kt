/*
 * Suspend block that ignores its coroutine scope, closes the upload loading popup, and shows a
 * long toast with the 拍摄图片失败 message.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class OfflineOcrActivityTakePhotoOnErrorToastClosure(private val activity: OfflineOcrActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopupUpLoad.smartDismiss()
        ToastUtil.showLong(activity, R.string.拍摄图片失败)
    }
}
