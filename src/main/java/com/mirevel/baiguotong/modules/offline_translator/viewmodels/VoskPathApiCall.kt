/*
 * Requests the Vosk speech model download URLs and screens the response before handing it back.
 * Any exception from building or sending the request becomes an error response through
 * ApiException. A non-null response is logged as JSON. An empty code or 401 cancels the calling
 * scope. Any other failing code outside a small exempt list triggers an error closure on the main
 * thread. In every path the response object itself is returned. A null result skips all checks.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.voskoffline.VoskDownLoadUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

//获取vosk离线语音识别路径
suspend fun CoroutineScope.voskPathApiCall(
    context: Context?,
    hashMap: HashMap<String, Any>
): ResponseResult<Array<VoskDownLoadUrl>>? {
    return try {
        val requestBody = hashMap.toRequestBody()
        Api.get().getVoskAsrDownUrlInfo(requestBody)

    } catch (e: Throwable) {
        // This return leaves the whole function, so the checks inside apply never run on the built
        // error response.
        return ApiException.build(e).toResponse()
    }?.apply {

        try {
            Log.i("onResponse", "--onResponse: ${Gson().toJson(this)}")
        } catch (e: Throwable) {
            // If the log serialisation throws, its error response replaces the server response as
            // the result.
            return ApiException.build(e).toResponse()
        }

        try {
            // A code that is not numeric makes parseInt throw. The catch below takes it, so the
            // response is returned without the error closure.
            if (this.code.isEmpty() || (Integer.parseInt(this.code) == 401)) {//登陆失效
                // This cancels the receiver scope, not just this call, and the response is still
                // returned to the caller.
                this@voskPathApiCall.cancel()
                return this
            }

            // Codes 4007, 1214, 1215 and 1226 never reach the error closure, even when ok() is
            // false.
            if (
                this.code != "4007" &&
                this.code != "1214" &&
                this.code != "1215" &&
                this.code != "1226"
            ) {
                if (!this.ok()) {
                    // The closure is invoked on Dispatchers.Main, while the caller stays suspended
                    // until it finishes.
                    withContext(Dispatchers.Main) {
                        OfflineDownViewModelsGetVoskPathShowErrorClosure(this@apply, context).invoke(this)
                    }
                    return this
                }
            }
        } catch (e: Exception) {
            // Exceptions are swallowed here, and apply still yields the response.
            e.printStackTrace()
        }

    }
}
