package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateActivityInitMicroOnErrorITourStsToastClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * No retry on this path; the user only gets a long toast about the service error.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.showLong(activity, R.string.服务异常)
    }
}
