/*
 * Makes the start-research API call: it sends map as the request body and turns thrown errors into
 * a ResponseResult. It then applies the same error-code rules that getQuestion uses in
 * UserViewModel. Because it implements the suspend function type with a CoroutineScope parameter,
 * an instance can be passed where such a block is expected. The scope it receives is the one
 * cancelled on an empty or 401 code.
 */
package com.mirevel.baiguotong.user.viewmodel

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

class UserViewModelGetStartQuestionApiCallClosure(
    private val context: Context?,
    private val map: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<Any> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<Any> {
        val result = try {
            val raw = map.toRequestBody()
            val data = Api.get().startUserResearchInfo(raw).also {
                Log.i("onResponse", "--onResponse: " + Gson().toJson(it))
            }
            data
        } catch (e: Throwable) {
            // A failure anywhere in building the body or making the call returns early with the
            // converted error response.
            return ApiException.build(e).toResponse()
        }
        // 特殊处理错误
        try {
            // Code "401" cancels the given scope and returns at once. Code "x" throws
            // NumberFormatException, which is caught below, and the result is returned without a
            // message.
            if (result.code.isEmpty() || result.code.toInt() == 401) {
                scope.cancel()
                return result
            }
            val code = result.code
            // no error message is shown for these codes
            if (code == "4007" || code == "1214" || code == "1215" || code == "1226") {
            } else if (!result.ok()) {
                withContext(Dispatchers.Main) {
                    // When context is null, the application instance shows the message instead.
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        result.code,
                        result.msg,
                        context ?: BaiGuoTongApplication.getInstance()
                    )

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
