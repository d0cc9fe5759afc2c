/*
 * Wraps a failed response as a suspend block that shows its code and message through
 * ErrorCodesUtil, using the application instance when no context was given.
 */
package com.mirevel.baiguotong.modules.home.vm

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class MainViewModelUploadUidShowErrorClosure(
    private val result: ResponseResult<*>,
    private val context: Context?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used; only the captured fields are read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            result.code,
            result.msg,
            context ?: BaiGuoTongApplication.getInstance()
        )
    }
}
