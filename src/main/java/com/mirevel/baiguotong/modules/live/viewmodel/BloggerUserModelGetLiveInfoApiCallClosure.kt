/*
 * Calls the live-info endpoint and returns its response, turning call or logging failures into an
 * error response rather than throwing. It does not switch dispatcher for the call, so the call
 * runs on the caller's dispatcher, and error messages are shown on Main. An empty or 401 code
 * cancels the scope passed to invoke. Codes 4007, 1214, 1215 and 1226 are returned without a
 * message.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.live.beans.LiveInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class BloggerUserModelGetLiveInfoApiCallClosure(
    private val context: Context?,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> ResponseResult<LiveInfoBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<LiveInfoBean> {
        val response = try {
            Api.get().getLiveInfo(params.toRequestBody())
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            Log.i("onResponse", "--onResponse: " + Gson().toJson(response))
        } catch (e: Throwable) {
            return ApiException.build(e).toResponse()
        }
        try {
            when {
                // 内容为空或 401
                response.code.isEmpty() || response.code.toInt() == 401 -> return response.also {
                    // This cancels the caller's scope passed in, so its later work stops, yet the
                    // response is still returned to it.
                    scope.cancel() //取消当前的协程
                }
                else -> if (response.code in listOf("4007", "1214", "1215", "1226")) {
                    // 忽略的错误码
                } else if (!response.ok()) {
                    withContext(Dispatchers.Main) {
                        ErrorCodesUtil.getInstance().showErrorMsgCode(
                            response.code,
                            response.msg,
                            context ?: BaiGuoTongApplication.getInstance()
                        )
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response
    }
}
