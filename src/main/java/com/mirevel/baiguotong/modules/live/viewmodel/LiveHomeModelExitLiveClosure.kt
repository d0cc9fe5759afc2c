/*
 * Sends the leave-live-room request for the current blogger's live id and, only when the response
 * passes okData, unsubscribes MQTT from that blogger's liveTopic, handing the model to the
 * unsubscribe callback. The instance is itself a suspend function of a CoroutineScope, so callers
 * run it by invoking it inside a coroutine. The request and response checks run on the IO
 * dispatcher; error messages are shown on the main dispatcher.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * @param currentBlogger 当前直播间主播信息
 */
internal class LiveHomeModelExitLiveClosure(
    private val currentBlogger: BloggerBean,
    private val model: LiveHomeModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * 离开直播间提交请求
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed API call or failed logging step comes back as an error ResponseResult built
        // from the exception, not as a thrown exception.
        val result = withContext(Dispatchers.IO) {
            exitLiveCall()
        }
        if (result.okData()) {
            MQTTHelper.getInstance().unsub(
                currentBlogger.liveTopic,
                LiveHomeModelExitLiveUnsubClosure(model)
            )
        }
    }

    private suspend fun CoroutineScope.exitLiveCall(): ResponseResult<Any> {
        val t = kotlin.runCatching {
            val liveApi = Api.get()
            liveApi.exitLive("${currentBlogger.liveId}")
        }
        val list = t.getOrElse {
            // The non-local return skips the response-code checks, so no error message is shown
            // for a request that never got a response.
            return ApiException.build(it).toResponse()
        }
        kotlin.runCatching {
            Log.i(
                "onResponse",
                "--onResponse: " + Gson().toJson(list)
            )
        }.getOrElse {
            return ApiException.build(it).toResponse()
        }
        try {
            // The empty check comes first so toInt is not reached for an empty code; a non-numeric
            // code makes toInt throw, which the catch only prints, and the response is still
            // returned. The scope that cancel acts on is the withContext block from invoke.
            if (list.code.isEmpty() || list.code.toInt() == 401 //token过期或登录另一端失败
            ) {
                cancel()
            } else if (list.code == "4007" || list.code == "1214" || list.code == "1215" || list.code == "1226") { //无结果
            } else if (list.ok()) { //有结果
            } else {
                withContext(Dispatchers.Main) {
                    //接口返回错误码
                    ErrorCodesUtil.getInstance().showErrorMsgCode(
                        list.code,
                        list.msg,
                        BaiGuoTongApplication.getInstance()
                    )
                }
            }
        } catch (e: Exception) {
            // Printing only, so okData in invoke still decides on unsubscribing.
            e.printStackTrace()
        }
        return list
    }
}
