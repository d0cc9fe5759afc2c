/*
 * Sends a point payment for a live stream on the IO dispatcher, checks the response code, and
 * posts whether the payment succeeded to the view model's payIsSuccessful LiveData. Request errors
 * become a response built by ApiException. An empty or 401 code calls cancel on the withContext
 * scope. Other failing codes outside a fixed set get their error shown on the main thread.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class LiveHomeModelPointPayClosure(
        private val uid: String,
        private val bloggerId: Long,
        private val amount: Int,
        private val liveId: Long,
        private val liveHomeModel: LiveHomeModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any>().apply {
            put("userId", uid)
            put("bloggerId", bloggerId)
            put("point", amount)
            put("liveId", liveId)
        }

        val result: ResponseResult<Any> = withContext(Dispatchers.IO) {
            val response: ResponseResult<Any> = try {
                Api.get().pointPay(params.toRequestBody()).also {
                    Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
                }
            } catch (e: Throwable) {
                // Any throw ends the IO block early with this converted response, including one
                // from building the request body, so the code checks below are skipped.
                return@withContext ApiException.build(e).toResponse()
            }

            //判断结果,并返回
            try {
                // A non-numeric code makes toInt throw NumberFormatException. The catch below only
                // prints it, and the response is still returned.
                if (response.code.isEmpty() || response.code.toInt() == 401) {
                    this.cancel()
                } else if (response.code != "4007"
                                && response.code != "1214"
                                && response.code != "1215" && response.code != "1226") {
                    if (!response.ok()) {
                        // failure handling runs on the main thread
                        withContext(Dispatchers.Main,
                                LiveHomeModelPointPayShowErrorClosure(response, null))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            response
        }
        // postValue hands the flag to observers on the main thread, whatever dispatcher resumes
        // here.
        liveHomeModel.payIsSuccessful.postValue(result.ok())
    }
}
