/*
 * Posts the parameters to getRecordInfo as one JSON body, logs the response and returns it. A
 * thrown request error becomes an error response instead of an exception. Other failed responses
 * show their message on the main thread, unless the code is empty, 401 or one of four excluded
 * codes.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.me.bean.ARRecordDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 获取AR记录全部详情（不分页）
 */
internal class RecordARDetailViewModelGetAllRecordInfoApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, String?>
) : suspend (CoroutineScope) -> ResponseResult<List<ARRecordDetail>> {
    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<ARRecordDetail>> {
        val response = try {
            val body = Gson().toJson(params).toRequestBody("application/json".toMediaTypeOrNull())
            Api.get().getRecordInfo(body).also { Log.i("onResponse", "--onResponse: " + Gson().toJson(it)) }
        } catch (e: Throwable) {
            // Any Throwable from building or sending the request is turned into a ResponseResult,
            // so the caller always gets a value back.
            return ApiException.build(e).toResponse()
        }
        try {
            // An empty code or 401 cancels the calling scope and returns the response without a
            // message. A non-numeric code makes toInt throw; the catch below then skips the
            // message and the response is still returned.
            if (response.code.isEmpty() || response.code.toInt() == 401) {
                scope.cancel()
                return response
            }
            // Codes 4007, 1214, 1215 and 1226 never produce a message here; other responses that
            // are not ok() are shown.
            if (response.code != "4007" && response.code != "1214" && response.code != "1215" && response.code != "1226" && !response.ok()) {
                // The message is shown on the main thread because this call may run on another
                // dispatcher.
                withContext(Dispatchers.Main) {
                    ErrorCodesUtil.getInstance().showErrorMsgCode(response.code, response.msg, context ?: BaiGuoTongApplication.getInstance())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
