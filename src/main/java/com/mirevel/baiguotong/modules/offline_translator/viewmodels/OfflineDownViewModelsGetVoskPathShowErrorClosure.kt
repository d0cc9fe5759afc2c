/*
 * Shows the error message for a response's code and msg through ErrorCodesUtil. It falls back to
 * the application instance when no context is given.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope

class OfflineDownViewModelsGetVoskPathShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused, so the caller picks the dispatcher.
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code,
            res.msg, context?:BaiGuoTongApplication.getInstance())
    }
}
