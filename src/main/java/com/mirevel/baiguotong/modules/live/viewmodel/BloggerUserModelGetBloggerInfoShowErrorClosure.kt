/*
 * Shows the error message for a failed blogger-info response through ErrorCodesUtil, passing the
 * response's code and message, and falls back to the application instance when no context was
 * given.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 获取博主上信息失败
 */
class BloggerUserModelGetBloggerInfoShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
