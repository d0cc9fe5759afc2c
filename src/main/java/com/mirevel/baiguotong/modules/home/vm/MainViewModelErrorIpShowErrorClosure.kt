package com.mirevel.baiguotong.modules.home.vm

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the error message for a failed response, falling back to the application context.
 */
class MainViewModelErrorIpShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            res.code,
            res.msg,
            context ?: BaiGuoTongApplication.getInstance()
        )
    }
}
