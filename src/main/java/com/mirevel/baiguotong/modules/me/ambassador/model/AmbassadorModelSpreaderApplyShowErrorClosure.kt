/*
 * Shows a failed response's code and message through ErrorCodesUtil as a coroutine block, using
 * the application instance when no context is given.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope

/**
 * 错误提示
 */
class AmbassadorModelSpreaderApplyShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            res.code, res.msg, context ?: BaiGuoTongApplication.getInstance()
        )
    }
}
