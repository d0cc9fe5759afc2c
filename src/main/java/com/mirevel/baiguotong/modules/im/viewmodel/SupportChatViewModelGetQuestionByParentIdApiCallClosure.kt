/*
 * Serves as the suspend block that fetches robot questions for a parent id. It sends the params as
 * the request body, logs the response as JSON and turns a thrown error into a failed
 * ResponseResult. An empty or 401 code cancels the caller's scope. For other failed codes, except
 * four that are deliberately silenced, it shows an error message on the main thread. Every path
 * returns a response.
 */
package com.mirevel.baiguotong.modules.im.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.ui.model.RobotQuestionBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class SupportChatViewModelGetQuestionByParentIdApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<List<RobotQuestionBean>> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<List<RobotQuestionBean>> {
        val resp: ResponseResult<List<RobotQuestionBean>> = try {
            val response = Api.get().getQuestionByParentId(params.toRequestBody())
            Log.i("onResponse", "--onResponse: ${Gson().toJson(response)}")
            response
        } catch (e: Throwable) {
            // This returns early, so a failed call skips the login check and the error message.
            return ApiException.build(e).toResponse()
        }
        try {
            // An empty code or 401 means the login is no longer valid
            if (resp.code.isEmpty() || resp.code.toInt() == 401) {
                // This cancels the scope passed in by the launching coroutine, not a local one.
                scope.cancel()
                return resp
            }
            // No error message is shown for these codes
            if (resp.code != "4007" && resp.code != "1214" && resp.code != "1215" && resp.code != "1226") {
                if (!resp.ok()) {
                    // The message is shown from the main thread, using the given context or, if
                    // none, the application instance.
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance()
                            .showErrorMsgCode(resp.code, resp.msg, context ?: BaiGuoTongApplication.getInstance())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resp
    }
}
