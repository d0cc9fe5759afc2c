/*
 * Translates committed text by posting it with the user id and language pair to a server URL, then
 * reads the first translation from the JSON it returns. The constructor reads the URL and
 * languages from the payload, and exChangResult can later replace the languages. setListener must
 * run before textTranslate, because results are sent through a non-null-asserted listener. Any
 * failure goes to onErrorResult, which calls textTranslate again while failCount allows. After the
 * last failed retry it reports an error and an empty result, then posts a stop-capture event on
 * EventBus.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates

import android.util.Log
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.listener.ResultListener
import com.mirevel.baiguotong.modules.translate.translate.bean.GoogleFinalTextBean
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

class GoogleTextFinalService(translationPayload: TranslationPayload?) :
    ITextTranslate {
    /**
     * Request endpoint, read from the payload's metaData JSON under "url"; it stays empty when no
     * payload is given.
     */
    private var googleFinalUrl = ""
    private var _listener: ResultListener<TextResult>? = null
    private var lanFrom = ""
    private var lanTo = ""
    /**
     * Counts failures in a row; it is reset after a parsed success and after giving up.
     */
    private var failCount = 0

    init {
        Log.d("翻译过程-->", "GoogleTextFinalService 初始化")
        if (translationPayload != null) {
            googleFinalUrl = JSONObject.parseObject(translationPayload.metaData).get("url").toString()
            lanTo = translationPayload.lanTo
            lanFrom = translationPayload.lanFrom
            Log.d(
                "翻译过程-->",
                "googleFinalUrl==$googleFinalUrl;;lanTo==$lanTo;;lanFrom==$lanFrom"
            )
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
            // This is a substring test, so lanFrom "en" with lanTo "en-US" counts as the same
            // language and nothing is translated. An empty lanFrom matches every lanTo.
            if (lanTo.contains(lanFrom) || source.isNullOrEmpty()) {
                var textResult1 = TextResult()
                textResult1.source = source
                textResult1.target = ""
                textResult1.id = id
                // Here the type follows isFinal (1 final, 0 partial), while the success path below
                // always uses 1.
                textResult1.type = if (isFinal) 1 else 0
                _listener!!.onResult(textResult1)
                return
            }
            val uid: String = MQTTHelper.uid
            // The server expects the keys fromLan and toLan here, unlike the partial service,
            // which sends lanFrom and lanTo.
            val map = mapOf(
                Pair("userId", uid),
                Pair("text", source),//需要翻译的文本
                Pair("fromLan",lanFrom),
                Pair("toLan", lanTo)
            )
            //由服务端请求返回
            OkHttpClientManager.postBodyStringAsyn(googleFinalUrl, map, object :
                OkHttpClientManager.ResultCallback<ResponseResult<GoogleFinalTextBean>>() {
                override fun onError(request: Request?, e: Exception?) {
                    Log.d(
                        "翻译过程-->",
                        "GoogleTextFinalService fail-->${request?.url};;${e?.message}"
                    )
                    // The code string only reaches the log: "1" marks a transport or bad-response
                    // failure and "2" a parse or runtime failure.
                    onErrorResult(source, id, "1", isFinal)
                }

                override fun onResponse(response: ResponseResult<GoogleFinalTextBean>?) {
                    Log.d(
                        "翻译过程-->",
                        "GoogleTextFinalService response==${Gson().toJson(response)}"
                    )
                    // A response that is ok but has null data or an empty result is handled as a
                    // failure and goes through onErrorResult.
                    if (response != null && response.okData()) {
                        try {
                            val t = response.data
                            if (t != null) {
                                val textResult = t.result
                                if (!textResult.isNullOrEmpty()) {
                                    // The result string must be a JSON array whose first object
                                    // holds a "translations" array; the text is that array's first
                                    // "text". For example [{"translations":[{"text":"Hola"}]}]
                                    // gives "Hola". A missing key or an empty array throws into
                                    // the catch below.
                                    val parseArray = JSONArray.parseArray(textResult)
                                    val jsonObject2 =
                                        JSONObject.parseObject(parseArray[0].toString())
                                    val parseArray2 = JSONArray.parseArray(
                                        jsonObject2["translations"].toString()
                                    )
                                    val jsonObject3 =
                                        JSONObject.parseObject(parseArray2[0].toString())
                                    val baiduTextBean = jsonObject3["text"].toString()
                                    val textResult1 = TextResult()
                                    textResult1.source = source
                                    textResult1.target = baiduTextBean
                                    textResult1.id = id
                                    textResult1.type = 1
                                    // The counter is reset before the listener is called, so the
                                    // next text gets the full retry budget.
                                    failCount = 0
                                    _listener!!.onResult(textResult1)
                                    Log.d(
                                        "翻译过程-->",
                                        "GoogleTextFinalService success -->textResult==${
                                            Gson().toJson(
                                                textResult1
                                            )
                                        }"
                                    )
                                } else {
                                    onErrorResult(source, id, "2", isFinal)
                                }
                            } else {
                                onErrorResult(source, id, "2", isFinal)
                            }
                        } catch (e: Exception) {
                            // This also catches exceptions from the listener's onResult, including
                            // an NPE when no listener is set. Such an exception triggers a retry
                            // even though parsing succeeded.
                            e.printStackTrace()
                            onErrorResult(source, id, "2", isFinal)
                            Log.d("翻译过程-->", "GoogleTextFinalService fail e==${e.message}")
                        }
                    } else {
                        onErrorResult(source, id, "1", isFinal)
                    }
                }
            })
        } catch (e: Exception) {
            // Catches synchronous failures, such as the null listener at the early return. Each
            // retry then fails the same way until failCount runs out, and the stop event is
            // posted.
            Log.d("GoogleTextFinalService", "${e.message}")
            onErrorResult(source, id, "2", isFinal)
            e.printStackTrace()
        }
    }

    /**
     * 返回加载失败
     */
    private fun onErrorResult(source: String?, id: String, code: String, isFinal: Boolean = false) {
        Log.d("翻译过程-->", "onErrorResult fail code==$code")
        // failCount is shared across all texts and reset on success, so retries for one text use up
        // the budget for others in flight. Starting from 0, the check passes at 0 to 3, giving four
        // retries before giving up.
        if (failCount <= 3) {
            failCount++
            Log.d("翻译失败了", "翻译次数 failCount==$failCount")
            // The retry calls textTranslate with the same arguments, which runs the same-language
            // check again and sends a new request.
            textTranslate(source, id, isFinal)
            return
        }
        // When no listener is set, this reporting is skipped, but the counter reset and the stop
        // event below still happen.
        _listener?.let {
            it.onError("0")
            val result = TextResult()
            result.source = source
            result.target = null
            result.id = id
            result.type = 1
            // The failure result has a null target and type 1, whatever isFinal was.
            it.onResult(result as TextResult)
        }
        failCount = 0
        Log.d("翻译失败了", "翻译次数 reconnection")
        EventBus.getDefault().post(StopCaptureTranslateEvent(ErrorType.ERR_STOP))
    }

    override fun setListener(textListener: ResultListener<*>) {
        // The listener is kept only if its get() returns a TextResult. Otherwise the old listener,
        // which may be null, stays.
        if (textListener.get() is TextResult) {
            _listener = textListener as? ResultListener<TextResult>
        }
    }

    override fun exChangResult(lanFrom: String?, lanTo: String?, dir: Int) {
        // Both languages must be non-empty or neither is changed; dir is not used.
        if (!lanFrom.isNullOrEmpty()
            && !lanTo.isNullOrEmpty()) {
            this.lanFrom = lanFrom
            this.lanTo = lanTo
        }
    }

    override fun refreshTokenAsyn(token: String?) {
    }
}
