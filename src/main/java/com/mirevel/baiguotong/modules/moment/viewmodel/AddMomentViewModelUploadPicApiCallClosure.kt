/*
 * Uploads a map of multipart bodies and returns the result as a ResponseResult<String>, acting as
 * a suspend function of a CoroutineScope. A thrown upload error becomes an error response. An
 * empty code or 401 cancels the given scope. The listed codes return quietly, and any other non-ok
 * result shows a message first.
 */
package com.mirevel.baiguotong.modules.moment.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class AddMomentViewModelUploadPicApiCallClosure(
    private val context: Context?,
    private val map: HashMap<String, RequestBody>
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        // Declared outside the try so the checks below can read it; the catch returns early, so it
        // is always set past that point.
        lateinit var t: ResponseResult<String>
        try {
            t = Api.get().uploadMultiFiles(map)
            Log.i("onResponse", "--onResponse: ${Gson().toJson(t)}")
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        return try {
            //把401特殊处理返回去给调用页面
            if (t.code.isEmpty() || t.code.toInt() == 401) {
                // Only the passed-in scope is cancelled; the caller still receives t.
                scope.cancel()
                return t
            }
            when (t.code) {
                "4007", "1214","1215","1226" -> {
                    //这些错误码直接返回，不提示
                    t
                }
                else -> {
                    if (!t.ok()) {
                        // The message is shown on the main thread. A null context falls back to
                        // the application instance.
                        withContext(Dispatchers.Main) {
                            ErrorCodesUtil.getInstance().showErrorMsgCode(t.code, t.msg,
                                context ?: BaiGuoTongApplication.getInstance())
                        }
                    }
                    t
                }
            }
        } catch (e: Exception) {
            // Any failure while checking or showing the message still returns the upload result.
            e.printStackTrace()
            t
        }
    }
}
