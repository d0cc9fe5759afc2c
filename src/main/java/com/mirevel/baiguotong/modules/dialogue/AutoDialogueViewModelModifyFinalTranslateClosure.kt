/*
 * Sends a finished dialogue record off for retranslation, as a coroutine block. It reads a cached
 * translate configuration, takes the endpoint from its metadata, and posts the record's text and
 * language codes asynchronously. The reply goes to
 * AutoDialogueViewModelModifyFinalResponseClosure, which gets the same record, callback and view
 * model, so targetResult is not called from this class itself.
 */
package com.mirevel.baiguotong.modules.dialogue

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

internal class AutoDialogueViewModelModifyFinalTranslateClosure(
    private val recordDetail: RecordDetail,
    private val targetResult: (String, String?, String) -> Unit,
    private val model: AutoDialogueViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val googleTranslateBean: GoogleTranslateBean? =
                MMKVPreferencesUtils.getParcelable(
                    MMKVConstant.GOOGLE_PARTIAL,
                    GoogleTranslateBean::class.java
                )
            Log.d("googleTranslate", "modifyFinal 开始点击翻译-->" + Gson().toJson(recordDetail))
            // If nothing is cached, no request is made and the callback is not reached from here.
            if (googleTranslateBean != null) {
                // metaData is parsed as a JSON object; if it cannot be parsed, the exception ends
                // up in the catch below.
                val url = (JSONObject.parseObject(googleTranslateBean.metaData))["url"].toString()
                val body: MutableMap<String, String> = LinkedHashMap()
                body["userId"] = MQTTHelper.uid
                // The !! calls throw when source or either language code is null; the catch below
                // takes that exception, so no request goes out.
                body["compound"] = recordDetail.source!!
                body["lanFrom"] = recordDetail.fromLanSpeechCode!!
                body["lanTo"] = recordDetail.toLanSpeechCode!!
                Log.d(
                    "googleTranslate",
                    "modifyFinal 开始点击翻译-->lanTo=" + body["lanTo"] + ";;lanFrom==" + body["lanFrom"] + ";;" + body["compound"]
                )
                OkHttpClientManager.postBodyStringAsyn(
                    url,
                    body,
                    AutoDialogueViewModelModifyFinalResponseClosure(recordDetail, targetResult, model)
                )
            }
        } catch (e: Exception) {
            // Every failure in this block is only logged, and the caller gets no signal.
            Log.d("googleTranslate", e.message.toString())
            e.printStackTrace()
        }
    }
}
