/*
 * Forwards a list response's code and message to the shared error-message helper, with the
 * application as context. It does not switch dispatchers, so it runs on whichever one the caller
 * uses.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import com.mirevel.baiguotong.api.ResultList
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class LiveHomeModelGetLiveBloggerShowErrorClosure(
    private val res: ResultList<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance()
            .showErrorMsgCode(
                res.code.toString(),
                res.msg, BaiGuoTongApplication.getInstance()
            )
    }
}
