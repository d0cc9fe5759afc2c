/*
 * Fetches the hot-word list by sending map as a request body and returns the parsed response, or
 * an error response built by ApiException if the call throws. An empty or 401 code cancels the
 * given scope, and four listed codes pass without a message. Any other result whose ok() is false
 * has its code and message shown on the main thread through ErrorCodesUtil.
 */
package com.mirevel.baiguotong.hotwords.vm

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class HotWordsViewModelGetHotWordListApiCallClosure(
    private val context: Context?,
    private val map: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<List<HotWordData>?> {
   override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<HotWordData>?> {
        try {
            val res = Api.get().getHotWord(map.toRequestBody())
            Log.i("onResponse", "--onResponse: " + Gson().toJson(res))
            try {
                if (res.code.isEmpty() || res.code.toInt() == 401) {
                    // cancel() does not end this method by itself, and res is still returned
                    // below.
                    scope.cancel()
                } else if (res.code == "4007" || res.code == "1214" || res.code == "1215" || res.code == "1226") {
                    // no error message is shown for these codes
                } else if (!res.ok()) {
                    withContext(Dispatchers.Main) {
                        // Falls back to the application instance when no context was supplied.
                        ErrorCodesUtil.getInstance().showErrorMsgCode(res.code, res.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return res
        } catch (throwable: Throwable) {
            // 错误处理
            val error = ApiException.build(throwable)
            return error.toResponse()
        }
    }
}
