/*
 * Shows the error message for a given response's code and msg through ErrorCodesUtil, using the
 * application instance when no context is supplied. It runs on the caller's dispatcher and does
 * not switch threads itself.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope

/**
 * 显示接口错误信息
 */
class PayViewModelGetBraintreeClientTokenShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
