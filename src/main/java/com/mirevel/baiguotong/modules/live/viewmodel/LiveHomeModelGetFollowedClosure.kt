/*
 * Loads one page of followed bloggers for the current MQTT user and publishes it through the
 * model's live data. The closure builds the request map, then runs fetchFollowedList on the IO
 * dispatcher. On success it stores the total and posts the list. Any bad response or exception
 * posts null instead. fetchFollowedList turns thrown errors into a response object and shows an
 * error message on the main thread for non-ok codes outside its listed ones.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiExceptionResult
import com.mirevel.baiguotong.api.ResultList
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

internal class LiveHomeModelGetFollowedClosure(
    private val pageNo: Int,
    private val model: LiveHomeModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val map = HashMap<String, Any>()
            map["uid"] = MQTTHelper.uid
            map["type"] = "1"
            map["pageNo"] = pageNo
            map["pageSize"] = MMKVConstant.pageSize
            // Inside this block, `this` is the withContext scope, so the 401 cancel in
            // fetchFollowedList targets this block's scope.
            val content = withContext(Dispatchers.IO) {
                fetchFollowedList(this, map)
            }
            // A null data gives null == true, which is false, so it falls to the else branch like
            // a failed status.
            if (content.okData() && content.data?.okListData() == true) {
                // The total is set synchronously, while postValue delivers the list later, so the
                // total is already updated when list observers fire.
                model.followTotalData.value = content.data?.total
                model.followedBlogger.postValue(content.data?.result)
            } else {
                // Null is the failure signal for observers, used here and in the catch below.
                model.followedBlogger.postValue(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            model.followedBlogger.postValue(null)
        }
    }
}

/**
 * Performs the follow list request and applies status-code handling. It always hands back a
 * response, either the server's or one built from the thrown error.
 */
private suspend fun fetchFollowedList(
    scope: CoroutineScope,
    params: HashMap<String, Any>
): ResultList<BloggerBean> {
    val content = try {
        val result = Api.get().followOrFansList(params.toRequestBody())
        Log.i("onResponse", "--onResponse: ${Gson().toJson(result)}")
        result
    } catch (e: Throwable) {
        // Errors thrown by the call itself return early, so they skip the code handling below.
        return ApiExceptionResult.build(e).toResponse()
    }
    try {
        val code = content.code
        // 401 cancels the request scope; the other listed codes skip the generic error message
        when (code) {
            401 -> {
                scope.cancel()
                return content
            }
            4007,1214,1215 ->{
                return content
            }
        }
        if (!content.ok()) {
            // The message is shown on the main thread because this function runs on IO.
            withContext(Dispatchers.Main) {
                ErrorCodesUtil.getInstance()
                    .showErrorMsgCode(
                        content.code.toString(),
                        content.msg, BaiGuoTongApplication.getInstance()
                    )
            }
        }
    } catch (e: Exception) {
        // Failures while handling codes are only printed, and the response is still returned.
        e.printStackTrace()
    }
    return content
}
