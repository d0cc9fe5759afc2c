/*
 * Calls the share-flag endpoint with the given params as a request body and returns its
 * ResponseResult. A thrown error becomes a result through ApiException instead of being rethrown.
 * This call itself only logs failures and shows no message.
 */
package com.mirevel.baiguotong.modules.login.viewmodel

import android.util.Log
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.voip.bean.ShareBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class LoginViewModelGetShareFlagApiCallNoTipsClosure(
    private val params: HashMap<String, Any?>
) : suspend (CoroutineScope) -> ResponseResult<ShareBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<ShareBean> {
        return try {
            Api.get().getShareFlag(params.toRequestBody())
        } catch (e: Throwable) {
            Log.d("ApiCaller", e.message.toString())
            // This return leaves invoke directly, so the also block below only checks responses
            // that came from the API.
            return ApiException.build(e).toResponse()
        }.also {
            // An empty or 401 code means the login is no longer valid
            if (it.code.isEmpty() || it.code.toInt() == 401) {
                Log.e("ApiCaller", "request auth invalid")
                // Cancelling stops the caller's scope, yet the response is still returned to
                // whatever awaits it.
                scope.cancel()
            }
        }
    }
}
