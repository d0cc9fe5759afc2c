/*
 * Shows the error message for a failed withdrawal response. It runs in whatever context it is
 * passed, which is the main dispatcher in the withdrawal request.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class AmbassadorModelGetWithdrawalShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Falls back to the application instance when no context was given.
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code,res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
