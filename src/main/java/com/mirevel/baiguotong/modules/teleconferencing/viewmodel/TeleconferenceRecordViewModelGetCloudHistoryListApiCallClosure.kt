/*
 * Requests the cloud history list, then checks the response code before returning it. If the call
 * throws, ApiException turns the error into a response. An empty code or 401 cancels the caller's
 * scope. Codes 4007, 1214, 1215 and 1226 return without a message, and any other non-ok code shows
 * an error message on the main thread. Once the call succeeds, the response is returned in every
 * case.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.teleconferencing.entity.CloudRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class TeleconferenceRecordViewModelGetCloudHistoryListApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<List<CloudRecord>> {


    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<CloudRecord>> {
        var response: ResponseResult<List<CloudRecord>>
        try {
            response = Api.get().getCloudHistoryList(params.toRequestBody())
            Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            // isEmpty is checked first, so toInt never runs on an empty code. A non-numeric code
            // such as "abc" makes toInt throw, and the catch below swallows it, so no message is
            // shown.
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                scope.cancel()
                return response
            }
            // no error message is shown for these codes
            if (response.code == "4007" || response.code == "1214" || response.code == "1215" || response.code == "1226") {
                return response
            }
            if (!response.ok()) {
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        response.code,
                        response.msg,
                        context ?: BaiGuoTongApplication.getInstance()
                    )
                }
                return response
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
