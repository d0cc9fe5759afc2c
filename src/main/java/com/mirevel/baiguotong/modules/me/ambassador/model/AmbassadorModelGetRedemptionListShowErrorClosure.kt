/*
 * Shows the message for a failed ResponseResult through ErrorCodesUtil, falling back to the
 * application instance when context is null. As a suspend (CoroutineScope) -> Unit, it can be
 * passed as the block to withContext.
 */
package com.mirevel.baiguotong.modules.me.ambassador.model

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class AmbassadorModelGetRedemptionListShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
