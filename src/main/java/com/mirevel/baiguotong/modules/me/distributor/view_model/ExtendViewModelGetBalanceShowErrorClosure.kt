/*
 * Shows the error message for a held ResponseResult's code and msg through ErrorCodesUtil, using
 * the given context or the application instance.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class ExtendViewModelGetBalanceShowErrorClosure(
    private val result: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // No dispatcher switch happens here, so the caller must already be on the main thread.
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            result.code,
            result.msg,
            context ?: BaiGuoTongApplication.getInstance()
        )
    }
}
