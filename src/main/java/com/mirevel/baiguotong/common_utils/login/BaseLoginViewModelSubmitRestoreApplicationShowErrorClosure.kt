/*
 * Packages a failed response as a suspend function taking a coroutine scope, so it can be passed
 * as a lambda; running it hands the response code and message to the shared error-code utility.
 */
package com.mirevel.baiguotong.common_utils.login

import android.content.Context
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope

class BaseLoginViewModelSubmitRestoreApplicationShowErrorClosure(
    private val res: ResponseResult<Any>,
    private val context: Context?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null context falls back to the application instance; the scope argument is not used.
        ErrorCodesUtil.getInstance().showErrorMsgCode(
            res.code,
            res.msg,
            context ?: BaiGuoTongApplication.getInstance()
        )
    }
}
