/*
 * Runs an API call, logs the result as JSON and turns thrown errors into a ResponseResult. It then
 * acts on the code: an empty code or 401 cancels the caller's scope, and codes 4007, 1214, 1215
 * and 1226 pass silently. Any other non-ok result is shown through ApiErrorDisplay on the main
 * thread.
 */
package com.mirevel.baiguotong.modules.base

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class BaseViewModelPostApiCallClosure(
    private val call: suspend CoroutineScope.() -> ResponseResult<*>,
    private val context: Context?
) : suspend (CoroutineScope) -> ResponseResult<*> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<*> {
        val res: ResponseResult<*>
        try {
            res = call(scope)
            Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other throwable from the call is converted into a
            // ResponseResult rather than rethrown.
            return ApiException.build(e).toResponse<Any?>()
        }
        return try {
            // The isEmpty check keeps toInt off an empty code. A non-numeric code such as "abc"
            // throws NumberFormatException, which the outer catch turns into returning res without
            // showing it.
            if (res.code.isEmpty()  || res.code.toInt() == 401) {
                // cancel() only marks the scope, and res is still returned below.
                scope.cancel()
            } else {
                if (res.code != "4007" && res.code != "1214"
                    && res.code != "1215" && res.code != "1226"
                ) {
                    if (!res.ok()) {
                        // Error display is switched to the main dispatcher.
                        withContext(Dispatchers.Main) {
                            ApiErrorDisplay(res, context).show()
                        }
                    }
                }
            }
            res

        } catch (e: Exception) {
            e.printStackTrace()
            res
        }
    }


}
