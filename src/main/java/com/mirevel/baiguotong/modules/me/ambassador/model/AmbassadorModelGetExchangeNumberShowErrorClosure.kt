/*
 * Shows the message for a failed response's code and msg through ErrorCodesUtil, using the
 * application instance when no context is given.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

// 显示接口返回的错误提示
class AmbassadorModelGetExchangeNumberShowErrorClosure(
    private val responseBody: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // There is no thread switch here, so this runs on whatever dispatcher invokes the closure.
        ErrorCodesUtil.getInstance()
            .showErrorMsgCode(
                responseBody.code,
                responseBody.msg,
                context ?: BaiGuoTongApplication.getInstance()
            )
    }
}
