package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateActivityInitMicroOnErrorStsToastClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reports the service error with a long toast and does not restart translation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.showLong(activity, R.string.服务异常)
    }
}
