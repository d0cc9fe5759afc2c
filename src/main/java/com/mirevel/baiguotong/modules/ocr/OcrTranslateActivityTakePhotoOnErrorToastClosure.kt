/*
 * Suspending error handler for photo capture. It dismisses the loading popup first, then shows a
 * long toast with the R.string.拍摄图片失败 message.
 */
package com.mirevel.baiguotong.modules.ocr

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class OcrTranslateActivityTakePhotoOnErrorToastClosure(private val activity: OcrTranslateActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadingPopup.smartDismiss()
        ToastUtil.showLong(activity, R.string.拍摄图片失败)
    }
}
