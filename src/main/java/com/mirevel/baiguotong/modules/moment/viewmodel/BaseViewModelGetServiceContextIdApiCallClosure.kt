/*
 * Calls Api.getServiceContextId with the given map and returns the response, turning a thrown call
 * into a ResponseResult through ApiException. An empty code or 401 cancels the passed scope. A
 * fixed set of codes and a good response pass silently, and any other code shows a message on the
 * main thread.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class BaseViewModelGetServiceContextIdApiCallClosure(
    private val context: Context?,
    private val map: MutableMap<String, String>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    /**
     * The scope argument is the one cancelled on an empty or 401 code; the response is still
     * returned after that.
     */
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val catch = try {
            Api.get().getServiceContextId(map.toRequestBody()).also {
                Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
            }
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            when {
                catch.code.isEmpty() || catch.code.toInt() == 401 -> scope.cancel()
                // these codes are handled by the caller, no error message here
                catch.code == "4007" || catch.code == "1214" || catch.code == "1215" || catch.code == "1226" -> {
                }
                catch.ok() -> {
                }
                else -> {
                    // When context is null, the application instance is used to show the message.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance()
                            .showErrorMsgCode(catch.code, catch.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
            }
        } catch (e: Exception) {
            // A non-numeric code fails in toInt and lands here, which skips the message but keeps
            // the return.
            e.printStackTrace()
        }
        return catch
    }
}
