/*
 * Sends a record detail's source text for translation. It reads a stored GoogleTranslateBean,
 * takes the request URL from the JSON in its metaData, and posts the user id, the text and the
 * language pair there. The reply is handled by ModifyFinalCallback, which gets the same detail and
 * isCallBack flag. Any exception while building the request is logged and dropped.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.translate.translate.bean.GoogleTranslateBean
import com.mirevel.baiguotong.socket.net.OkHttpClientManager

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelModifyFinalClosure(
    private val detail: RecordDetail,
    private val isCallBack: Boolean,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val getParcelable = MMKVPreferencesUtils.getParcelable(
                MMKVConstant.GOOGLE_PARTIAL,
                GoogleTranslateBean::class.java
            )
            Log.d("googleTranslate","modifyFinal 开始点击翻译1-->${Gson().toJson(getParcelable)}")
            // Nothing is sent when no bean is stored under GOOGLE_PARTIAL.
            getParcelable?.apply {
                val jsonObject = JSONObject.parseObject(metaData)
                val url = jsonObject["url"]
                val params: MutableMap<String, String> = LinkedHashMap()
                params["userId"] = MQTTHelper.uid
                // A null source, fromLan or toLan throws here; the catch below logs it and no
                // request goes out.
                params["compound"] = detail.source!!
                params["lanFrom"] = detail.fromLan!!
                params["lanTo"] = detail.toLan!!
                // Inside apply these are the bean's own languages, not the detail's.
                Log.d("googleTranslate","modifyFinal 开始点击翻译2-->${lanTo};;${lanFrom}")
                OkHttpClientManager.postBodyStringAsyn(
                    "$url",
                    params,
                    TwsPhoneInterpretingViewModelModifyFinalCallback(detail,isCallBack,this@TwsPhoneInterpretingViewModelModifyFinalClosure.model)
                )
            }
        }catch (e:Exception){
            Log.d("googleTranslate","${e.message}")
            e.printStackTrace()
        }
    }
}
