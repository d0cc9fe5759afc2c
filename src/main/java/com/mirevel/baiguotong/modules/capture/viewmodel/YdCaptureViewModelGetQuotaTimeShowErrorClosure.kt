/*
 * Suspend lambda object that, when run as a coroutine body, hands a response's code and message to
 * the error-code display helper.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

// Shows the error message of a failed request, falling back to the application context.
class YdCaptureViewModelGetQuotaTimeShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the captured context is null, the application instance is passed instead, so the
        // helper always receives a non-null context.
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            res.code,
            res.msg,
            context ?: BaiGuoTongApplication.getInstance()
        )
    }
}
