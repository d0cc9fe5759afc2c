/*
 * Shows a response's error code and message through ErrorCodesUtil, as a suspend block that
 * ignores its scope.
 */
package com.mirevel.baiguotong.hotwords.vm

import android.content.Context

import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class HotWordsViewModelGetHotWordListLanShowErrorClosure(
    private val res: ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the application context when no context was given.
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
    }
}
