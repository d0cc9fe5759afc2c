package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the error message of a failed share link request, falling back to the
 * application context when no context is given.
 */
class ExtendViewModelGetShareLinkShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This runs in whatever context the caller gives, so it is meant to be launched on the
        // main thread to show the message.
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            res.code, res.msg,
            context ?: BaiGuoTongApplication.getInstance()
        )
    }
}
