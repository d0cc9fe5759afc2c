/*
 * Fetches the offline package list from the server, with params sent as a string request body, and
 * returns it as a ResponseResult. As a suspend function type it is invoked with the caller's
 * coroutine scope, which it cancels on an empty or 401 code. Any other code that is not ok, apart
 * from four listed ones, is shown to the user on the main thread.
 */
package com.mirevel.baiguotong.modules.offline_translator

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class BaseOfflineViewModelGetListDownResourceApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<List<OfflineResources>> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<OfflineResources>> {
        return try {
            val any = Api.get().getAllOfflinePackageInfo(params.toStringRequestBody())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(any)}")
            // Failures while handling the code are only printed, such as a non-numeric code making
            // toInt throw, so the response is still returned.
            try {
                when {
                    any.code.isEmpty() -> {
                        // Cancelling the caller's scope does not stop this function; the response
                        // is still returned below.
                        scope.cancel()
                    }
                    any.code.toInt() == 401 -> {
                        scope.cancel()
                    }
                    else -> when (any.code) {
                        "4007", "1214", "1215", "1226" -> Unit
                        else -> if (!any.ok()) {
                            // The error message is shown on Dispatchers.Main, using the given
                            // context or, when it is null, the application instance.
                            withContext(Dispatchers.Main) {
                                ErrorCodesUtil.getInstance().showErrorMsgCode(any.code, any.msg,context?: BaiGuoTongApplication.getInstance())
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            any
        } catch (e: Throwable) {
            // Any throwable from the request or logging is turned into an error ResponseResult
            // through ApiException instead of propagating.
            ApiException.build(e).toResponse()
        }


    }
}
