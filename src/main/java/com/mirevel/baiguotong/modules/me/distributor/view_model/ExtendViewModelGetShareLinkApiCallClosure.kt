/*
 * Runs the share-link request and returns its result after checking the status code. A thrown
 * request or a failed JSON log becomes an error response through ApiException. Otherwise the same
 * response comes back on every path, after the code decides whether to cancel the caller's scope
 * or first show an error on the main thread.
 */
package com.mirevel.baiguotong.modules.me.distributor.view_model

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.util.HashMap

class ExtendViewModelGetShareLinkApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<DistributorLink> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<DistributorLink> {
        // Returning from the catch leaves call non-null below, so the code checks need no null
        // handling.
        val call = try {

            Api.get().getShareLink(params.toRequestBody())

        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }

        try {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(call))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }

        try {
            when {
                // An empty code or 401 cancels the passed scope. A non-numeric code such as "abc"
                // makes parseInt throw, which lands in the catch below and returns the response
                // unchanged.
                call.code.isEmpty() || Integer.parseInt(call.code) == 401 -> {
                    scope.cancel()//终止协程
                    return call
                }
                "4007".contentEquals(call.code) ||
                        "1214".contentEquals(call.code) ||
                        "1215".contentEquals(call.code) ||
                        "1226".contentEquals(call.code)
                -> {
                    // These four codes return with no error shown.
                    return call
                }
                !call.ok() -> {
                    withContext(
                        Dispatchers.Main,
                        ExtendViewModelGetShareLinkShowErrorClosure(call, context)
                    )
                    return call
                }
                else -> return call
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return call
    }
}
