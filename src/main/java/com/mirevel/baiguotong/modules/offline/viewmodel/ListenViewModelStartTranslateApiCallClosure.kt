package com.mirevel.baiguotong.modules.offline.viewmodel

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope

// Shows the error of a failed API response, falling back to the application context.
class ListenViewModelStartTranslateApiCallClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The context may be null, for example when no screen is attached, so the application
        // instance is used to show the message instead.
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context
                ?: BaiGuoTongApplication.getInstance())
    }
}
