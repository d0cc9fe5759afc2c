/*
 * Builds a suspend action from an API result and an optional context, and hands the result's code
 * and message to the shared ErrorCodesUtil instance for display.
 */
package com.mirevel.baiguotong.modules.base

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

// 显示接口返回的错误信息，无 context 时使用 Application
class BaseViewModelGetBasicContextIdShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored; only the stored result and context decide what is shown.
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            res.code,
            res.msg,
            context ?: BaiGuoTongApplication.getInstance()
        )
    }
}
