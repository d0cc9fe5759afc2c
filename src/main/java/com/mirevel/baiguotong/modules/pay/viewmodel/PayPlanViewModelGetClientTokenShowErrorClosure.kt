/*
 * Shows the code and message of a response already received, through ErrorCodesUtil, as a suspend
 * function whose scope goes unused.
 */
package com.mirevel.baiguotong.modules.pay.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class PayPlanViewModelGetClientTokenShowErrorClosure(
    private val res: ResponseResult<out Any?>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the application instance when no context is given.
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
