/*
 * Shows the standard error prompt for a failed list response, passing its code as text, its
 * message and the application instance. The scope argument is not used.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import com.mirevel.baiguotong.api.ResultList
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class BloggerUserModelGetLiveHistoryShowErrorClosure(
    private val res: ResultList<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code.toString(), res.msg, BaiGuoTongApplication.getInstance());
    }
}
