/*
 * Sends a recognized sentence for translation as a coroutine body run by AsrListenerViewModel. It
 * reads a cached GoogleTranslateBean and takes the endpoint from its metaData JSON. It builds a
 * form of user id, source text and the two speech language codes, and posts it asynchronously. The
 * reply goes to AsrListenerViewModelModifyFinalResponseClosure with the same record, model,
 * callback and session id. Nothing is awaited, so invoke returns before the translation arrives.
 */
package com.mirevel.baiguotong.modules.listen

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.translate.translate.bean.GoogleTranslateBean
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import kotlinx.coroutines.CoroutineScope

internal class AsrListenerViewModelModifyFinalTranslateClosure(
    private val xData: RecordDetail,
    private val model: AsrListenerViewModel,
    private val targetResult: ((id: String, text: String) -> Unit)?,
    private val sessionId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Without a cached bean the let block is skipped and no request is made.
            val transBean = MMKVPreferencesUtils.getParcelable(
                MMKVConstant.GOOGLE_PARTIAL,
                GoogleTranslateBean::class.java
            )
            Log.d("倾听","modifyFinal 开始点击翻译-->"+Gson().toJson(xData))
            transBean?.let {
                val url: String = JSONObject.parseObject(it.metaData)["url"].toString()
                val hashMap = linkedMapOf<String, String>()
                hashMap["userId"] = MQTTHelper.uid
                // Each !! throws on a null field; the catch below then logs it and no request is
                // sent.
                hashMap["compound"] = xData.source!!
                hashMap["lanFrom"] = xData.fromLanSpeechCode!!
                hashMap["lanTo"] = xData.toLanSpeechCode!!
                Log.d(
                    "倾听",
                    "modifyFinal 开始点击翻译-->lanTo=${hashMap["lanTo"]};;lanFrom==${hashMap["lanFrom"]};;${hashMap["compound"]}"
                )
                OkHttpClientManager.postBodyStringAsyn(
                    url,
                    hashMap,
                    AsrListenerViewModelModifyFinalResponseClosure(xData,model,targetResult,sessionId)
                )
            }
        } catch (e: Exception) {
            Log.d("倾听",e.message.toString())
            e.printStackTrace()
        }
    }
}
