/*
 * Fetches the file format string as a suspend function that receives the caller's CoroutineScope.
 * It sends an empty parameter map and turns a thrown error into an ApiException-built response.
 * Otherwise it checks the status code: empty or 401 cancels that scope, codes 4007, 1214, 1215,
 * 1226 and success do nothing, and any other code shows an error message on the main thread. The
 * server response is returned in every path that does not throw.
 */
package com.mirevel.baiguotong.modules.file.vm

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

/**
 * 文件格式
 */
class FileTranslateViewModelGetFormatApiCallClosure(
        private val context: Context?,
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        val result = kotlin.runCatching {
            // The request carries no parameters; the map only provides an empty body through
            // toRequestBody.
            val map = HashMap<String, Any>()
            val response = Api.get().getFormat(map.toRequestBody())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
            response
        }.getOrElse {
            return ApiException.build(it).toResponse()
        }
        try {
            when {
                result.code == "" || result.code.toInt() == 401 -> scope.cancel()
                result.code == "4007" || result.code == "1214" || result.code == "1215" || result.code == "1226" -> {
                    // 特殊错误码
                }
                else ->
                    when {
                        result.ok() -> {
                        }
                        else -> withContext(Dispatchers.Main) {
                            // Falls back to the application instance when no Context was given,
                            // and runs on Main because it shows a message.
                            ErrorCodesUtil.getInstance().showErrorMsgCode(
                                result.code,
                                result.msg,
                                context ?: BaiGuoTongApplication.getInstance()
                            )
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
