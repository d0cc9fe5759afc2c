package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateActivityInitMicroOnErrorSttToastClosure(
    private val activity: CaptureTranslateActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Error callback that only informs the user with a long toast.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ToastUtil.showLong(activity, R.string.服务异常)
    }
}
