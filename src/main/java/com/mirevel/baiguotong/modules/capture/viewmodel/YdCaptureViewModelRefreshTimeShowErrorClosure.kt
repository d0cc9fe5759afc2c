/*
 * Shows the error for a failed response when run as a coroutine block. The response's code and
 * message go to ErrorCodesUtil, with the application instance used whenever the given context is
 * null, and the scope argument is ignored.
 */
package com.mirevel.baiguotong.modules.capture.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class YdCaptureViewModelRefreshTimeShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance()
            .showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
