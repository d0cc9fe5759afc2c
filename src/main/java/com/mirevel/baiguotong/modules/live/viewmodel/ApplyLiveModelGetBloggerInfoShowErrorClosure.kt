package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the error message of a failed blogger info request, falling back to the application context.
 */
class ApplyLiveModelGetBloggerInfoShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null context falls back to the application instance, so the message can still be shown
     * without a screen.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance()
            .showErrorMsgCode(
                res.code,
                res.msg,
                context ?: BaiGuoTongApplication.getInstance()
            )
    }
}
