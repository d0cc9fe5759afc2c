/*
 * Requests the share detail list and turns the reply into a ResponseResult. If the request throws,
 * ApiException turns the error into a response instead. Otherwise the code is checked: an empty
 * code or 401 cancels the receiver scope. Codes 4007, 1214, 1215 and 1226 come back with no
 * message. Any other failed result shows an error on the main thread before it is returned.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift.view_model

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.voip.bean.ShareDetailBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * 获取分享明细列表内部函数
 * @param context Context 上下文
 * @param params HashMap<String, Any> 参数
 * @return ResponseResult<List<ShareDetailBean>> 分享明细列表
 */
internal suspend fun CoroutineScope.fetchShareDetailList(
    context: Context?,
    params: HashMap<String, Any>
): ResponseResult<List<ShareDetailBean>> {
    // Any Throwable from building the body or from the call, cancellation included, returns at
    // once as a converted response and skips the code checks below.
    val result: ResponseResult<List<ShareDetailBean>> = try {
        val body = params.toRequestBody()
        Api.get().getShareDetailList(body)
            .also {
                Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
            }
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        // The empty check comes first so parseInt never sees an empty string. A code like "abc"
        // makes it throw, and the catch below then returns the result with no message.
        if (result.code.isEmpty() || (Integer.parseInt(result.code) == 401)) {
            cancel()
            return result
        }
        if (result.code != "4007"
            && result.code != "1214"
            && result.code != "1215"
            && result.code != "1226"
        ) {
            if (!result.ok()) {
                // showShareDetailError needs the main thread, so the call switches from the
                // caller's dispatcher.
                withContext(Dispatchers.Main) {
                    showShareDetailError(result, context)
                }
                return result
            }
            return result
        }
        return result
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
