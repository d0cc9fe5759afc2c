package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that shows the service-error toast; it does no waiting or retrying.
 */
internal class CaptureTranslateActivityStopTranslateFromFloatResourceToastClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.showLong(activity, R.string.服务异常)
    }
}
