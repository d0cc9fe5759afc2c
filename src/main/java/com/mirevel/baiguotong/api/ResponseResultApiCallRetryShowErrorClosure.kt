package com.mirevel.baiguotong.api

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the error tip for a failed response using the application context.
 */
class ResponseResultApiCallRetryShowErrorClosure(private val res: ResponseResult<*>) : suspend (CoroutineScope) -> Unit {
    /**
     * This needs no caller context, so it works once the request scope is gone.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, BaiGuoTongApplication.getInstance())
    }
}
