/*
 * Sends the twsBind request with params as a string body and returns its ResponseResult, turning
 * thrown errors into responses via ApiException. After logging, the code is screened: empty or 401
 * cancels the given scope, and other non-ok codes outside an exempt set show an error through
 * TwsBindErrorToast on the main dispatcher.
 */
package com.mirevel.baiguotong.twslibrary.vm

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class TwsBindCall(
        private val context: Context?,
        private val params: HashMap<String, String>
) {
    suspend fun call(scope: CoroutineScope): ResponseResult<Any> {

        val result = kotlin.runCatching {
            Api.get().twsBind(params.toStringRequestBody())
        }.getOrElse {
            return ApiException.build(it).toResponse()
        }
        runCatching {

            Log.i("onResponse", "--onResponse: " + Gson().toJson(result))
        }.getOrElse {
            return ApiException.build(it).toResponse()
        }

        try {
            // An empty code or 401 cancels the calling scope
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                scope.cancel()
                return result
            }

            // Codes 4007, 1214, 1215 and 1226 get no toast here and reach the final return
            // unchanged.
            if (result.code != "4007" &&
                    result.code != "1214" &&
                    result.code != "1215" && result.code != "1226"
            ) {
                if (!result.ok()) {
                    withContext(Dispatchers.Main) {
                        TwsBindErrorToast(result, context).report()
                    }
                    return result
                }
            }

        } catch (e: Exception) {
            // A non-numeric code makes toInt throw above; it lands here and the result is returned
            // with no toast.
            e.printStackTrace()
        }

        return result
    }
}
