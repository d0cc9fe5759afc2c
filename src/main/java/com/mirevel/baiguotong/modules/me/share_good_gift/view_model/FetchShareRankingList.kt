/*
 * Requests the share ranking list with the same handling as the detail fetch. A thrown error
 * becomes a response through ApiException, and an empty or 401 code cancels the receiver scope.
 * The four listed codes are passed through with no message. Other results that are not ok show an
 * error through showShareRankingError on the main thread. Whichever branch runs, the caller gets a
 * ResponseResult back.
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
 * 获取分享排行列表内部函数
 * @param context Context 上下文
 * @param params HashMap<String, Any> 参数
 * @return ResponseResult<List<ShareDetailBean>> 分享排行列表
 */
internal suspend fun CoroutineScope.fetchShareRankingList(
    context: Context?,
    params: HashMap<String, Any>
): ResponseResult<List<ShareDetailBean>> {
    // Errors from building the request body or from the call return early as a response, so the
    // checks below run only on a real reply.
    val result: ResponseResult<List<ShareDetailBean>> = try {
        val body = params.toRequestBody()
        Api.get().getShareRankingList(body)
            .also {
                Log.i("onResponse", "--onResponse: ${Gson().toJson(it)}")
            }
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
    try {
        // If the code is not numeric, parseInt throws, and the catch logs it and falls through to
        // return the result unchanged.
        if (result.code.isEmpty() || (Integer.parseInt(result.code) == 401)) {
            // Cancels the scope this function is called on, but the result is still returned to
            // the caller.
            cancel()
            return result
        }
        if (result.code != "4007"
            && result.code != "1214"
            && result.code != "1215"
            && result.code != "1226"
        ) {
            if (!result.ok()) {
                withContext(Dispatchers.Main) {
                    showShareRankingError(result, context)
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
