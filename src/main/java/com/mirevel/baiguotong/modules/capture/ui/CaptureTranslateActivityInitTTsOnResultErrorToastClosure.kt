package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateActivityInitTTsOnResultErrorToastClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Speech synthesis failed; the message is resolved through getString before showing a long
     * toast.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.showLong(activity, activity.getString(R.string.合成语音失败))
    }
}
