/*
 * Translates partial text by posting it to a server URL from the payload metadata and reads the
 * first translation out of the raw JSON response string. Each outcome reports one TextResult with
 * type 0 to the listener set by setListener. Failures are not retried and no stop event is posted:
 * a failure is logged and reported as a result with a null target. Unlike the final service, an
 * empty source counts as a failure, and no same-language check is made.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates

import android.util.Log
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.listener.ResultListener
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import okhttp3.Request

class GoogleTextPartialService(translationPayload: TranslationPayload?) :
    ITextTranslate {

    private var googlePartialUrl = ""
    private var _listener: ResultListener<TextResult>? = null
    private var lanFrom = ""
    private var lanTo = ""

    init {
        Log.d("翻译过程-->", "GoogleTextPartialService 初始化")
        if (translationPayload != null) {
            // The endpoint comes from the metaData JSON "url" key, the same way as in the final
            // service.
            googlePartialUrl = JSONObject.parseObject(translationPayload.metaData).get("url").toString()
            lanTo = translationPayload.lanTo
            lanFrom = translationPayload.lanFrom
        }
    }

    override fun autoTextTranslate(
        source: String?,
        toLanSpeechCode: String?,
        fromLanSpeechCode: String?,
        id: String?,
        isFinal: Boolean
    ) {
    }

    override fun textTranslate(source: String?, id: String, isFinal: Boolean) {
        try {
            // No request is sent for empty input; the listener gets a null-target result instead.
            if (source.isNullOrEmpty()) {
                onErrorResult(source, id, "0")
                return
            }
            val uid: String = MQTTHelper.uid
            // This endpoint takes the text under "compound" and the languages as lanFrom and
            // lanTo.
            val map = mapOf(
                Pair("userId", uid),
                Pair("compound", source),//需要翻译的文本
                Pair("lanFrom", lanFrom),
                Pair("lanTo", lanTo)
            )
            OkHttpClientManager.postBodyStringAsyn(googlePartialUrl, map, object :
                OkHttpClientManager.ResultCallback<String>(){
                override fun onError(request: Request?, e: Exception) {
                    Log.d("翻译过程-->", "GoogleTextPartialService fail-->${request?.url};;${e.message}")
                    onErrorResult(source, id, "1")
                }

                override fun onResponse(response: String?) {
                    Log.d("翻译过程-->", "GoogleTextPartialService response==${response}")
                    if (!response.isNullOrEmpty()) {
                        try {
                            // The expected shape is an array, then the first object's
                            // "translations" array, then the first "text". An empty array or a
                            // missing key throws into the catch.
                            val parseArray = JSONArray.parseArray(response)
                            val jsonObject2 = JSONObject.parseObject(parseArray[0].toString())
                            val parseArray2 = JSONArray.parseArray(jsonObject2["translations"].toString())
                            val jsonObject3 = JSONObject.parseObject(parseArray2[0].toString())
                            val baiduTextBean = jsonObject3["text"].toString()
                            val textResult1 = TextResult()
                            textResult1.source = source
                            textResult1.target = baiduTextBean
                            textResult1.id = id
                            // Partial results are always type 0; isFinal does not change them.
                            textResult1.type = 0
                            Log.d("翻译过程-->", "GoogleTextPartialService success -->textResult==${Gson().toJson(textResult1)}")
                            // If onResult throws, the catch below sends a second, null-target
                            // result for the same id.
                            _listener!!.onResult(textResult1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            onErrorResult(source, id, "2")
                            Log.d("翻译过程-->", "GoogleTextPartialService e==${e.message}")
                        }
                    } else {
                        onErrorResult(source, id, "1")
                    }
                }
            })

        } catch (e: Exception) {
            Log.d("翻译过程-->", "GoogleTextPartialService catch==${e.message}")
            onErrorResult(source, id, "2")
            e.printStackTrace()
        }
    }

    /**
     * 返回加载失败
     */
    private fun onErrorResult(source: String?, id: String, code: String) {
        Log.d("翻译过程-->", "GoogleTextPartialService onErrorResult==$code;;$source;;id==$id")
        // With no listener set, a failure only shows up in the log.
        _listener?.let {
            val result = TextResult()
            result.source = source
            result.target = null
            result.id = id
            result.type = 0
            it.onResult(result as TextResult)
        }
    }

    override fun setListener(textListener: ResultListener<*>) {
        // The listener is accepted only when its get() returns a TextResult instance.
        if (textListener.get() is TextResult) {
            _listener = textListener as? ResultListener<TextResult>
        }
    }

    override fun exChangResult(lanFrom: String?, lanTo: String?, dir: Int) {
        // Languages change only when both are non-empty; dir is not used.
        if (!lanFrom.isNullOrEmpty()
            && !lanTo.isNullOrEmpty()) {
            this.lanFrom = lanFrom
            this.lanTo = lanTo
        }
    }

    override fun refreshTokenAsyn(token: String?) {
    }
}
