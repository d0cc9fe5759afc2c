/*
 * Shows the error message for a response's code through ErrorCodesUtil, using the given context or
 * the application instance when it is null. It does not switch dispatchers, so the caller chooses
 * the thread.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class MainViewModelGetCallInMissedListShowErrorClosure(private val res: ResponseResult<*>, private val context: Context?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
