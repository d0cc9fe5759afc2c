/*
 * Shows a failed response's code and message through ErrorCodesUtil, as a suspend block that runs
 * in a coroutine scope.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope

class ChatGptViewModelGetListModeShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When no context was supplied, the application instance is used, so the error can be
        // shown even without a screen context.
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
