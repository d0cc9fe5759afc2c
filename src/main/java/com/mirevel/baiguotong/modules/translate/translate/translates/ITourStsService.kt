/*
 * Opens a WebSocket to the speech-translation server described by the payload as soon as it is
 * constructed and sends raw audio as binary frames. Each parsed JSON text frame goes to the
 * listener as an ITourStsResult stamped with the payload's current language pair. Text frames
 * carrying code 999 and 999 closes become ERR_RESOURCES events, while 1002 closes become ERR_FAIL
 * with no reconnect. exChangResult sends a language-change command whose type depends on lxService
 * and updates the payload, so later results carry the new pair. CLOSE, STOP and RELEASE all tear
 * the socket down and drop the listener.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates

import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult
import com.mirevel.baiguotong.modules.translate.listener.ResultListener
import com.mirevel.baiguotong.modules.translate.translate.bean.AsrTimeBean
import com.mirevel.baiguotong.modules.translate.translate.interfces.IStsTranslate
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString
import okio.ByteString.Companion.toByteString

import org.greenrobot.eventbus.EventBus

/** A text frame whose "code" field is 999; RemoteMicrosoftSts reads its frames the same way. */
internal val RESOURCE_ERROR_FRAME = Regex("\"code\"\\s*:\\s*\"?999(?!\\d)")

/**
 * The payload is written by exChangResult on the caller's thread and read by onMessage on OkHttp's
 * callback thread.
 */
class ITourStsService constructor(private val payload: TranslationPayload) : IStsTranslate {

    @Volatile
    private var wss: WebSocket? = null
    // Set in onOpen and never cleared, so once the first open succeeds it stays true for this
    // instance.
    private var hasOpen = false
    private var failCount = 0
    @Volatile
    private var stoppedByClient = false
    private var listener: ResultListener<ITourStsResult>? = null

    // This block runs after the property initializers above, so init sees listener as null.
    // Results reach no one until setListener.
    init {
        init()
    }

    override fun init() {
        Log.d("翻译过程", "ITourStsService 初始化了" + " payload==" + Gson().toJson(payload))

        if (payload?.host == null) return

        val mWbSocketUrl: String = StringBuffer(payload?.protocol!!)
            .append("://")
            .append(payload?.host)
            .append(":")
            .append(payload?.port)
            .append("/")
            .append(payload?.uri)
            .toString()

        val okClient = OkHttpClient.Builder().build()
        Log.d("翻译过程", "ITourStsService mWbSocketUrl==" + mWbSocketUrl)
        val request = Request.Builder().url(mWbSocketUrl).build()

        wss = okClient?.newWebSocket(request, object : WebSocketListener() {


            override fun onOpen(webSocket: WebSocket, response: Response) {
                hasOpen = true
                Log.d("翻译过程", "ITourStsService onOpen:   " + response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                var listenerResult: ITourStsResult? = null
                try {
                    if (text.isNotEmpty()) {
                        // A text frame whose "code" field is 999 is treated as a resource error
                        // and is not parsed.
                        if (RESOURCE_ERROR_FRAME.containsMatchIn(text)) {
                            EventBus.getDefault().post(StopCaptureTranslateEvent(ErrorType.ERR_RESOURCES))
                            return
                        }
                        // The stored AsrTimeBean is stamped with the current time, or created when
                        // absent, before the frame is parsed. The stamp moves even if parsing then
                        // throws.
                        var time =
                            MMKVPreferencesUtils.getParcelable<AsrTimeBean>(
                                MMKVConstant.SAVE_ASR,
                                AsrTimeBean::class.java
                            )
                        if (time != null) {
                            time.time = System.currentTimeMillis()
                            time.isInitialData = false
                        } else {
                            time = AsrTimeBean(System.currentTimeMillis(), false)
                        }
                        MMKVPreferencesUtils.putParcelable(MMKVConstant.SAVE_ASR, time)
                        listenerResult = GsonTools().fromJson<ITourStsResult>(text, ITourStsResult::class.java)
                        // The server's language fields are overwritten with the payload's pair, so
                        // after exChangResult every result reports the new pair whatever the frame
                        // held.
                        listenerResult.lanFrom = payload.lanFrom
                        listenerResult.lanTo = payload.lanTo
                        Log.d(
                            "翻译过程",
                            "ITourStsService onMessage 是partial-->" + (listenerResult?.partial == "1") + " ;;text: " + text
                        )
                        listener?.onResult(listenerResult)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Log.d("翻译过程", "ITourStsService onMessage bytes: " + bytes)

            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.e("翻译过程", "ITourStsService onClosing:  " + code + " " + reason)
                Log.e("模型选择", "ITourStsService onClosing: $code $reason")
                // 1002 is echoed with the same code. Other codes get no reply here.
                when (code) {
                    1002 -> {
                        wss?.close(code, "")
                    }

                    999 -> {
                        // The close handshake is answered with a normal close; onClosed still sees
                        // the server's 999 and posts ERR_RESOURCES.
                        wss?.close(1000, "")

                    }
                }

            }

            // Unlike the ASR service, a 1002 close posts ERR_FAIL and does not reconnect. 3001
            // reports "3001", and other codes report "1".
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.e("翻译过程", "ITourStsService onClosed: " + code + " " + reason)
                Log.e("模型选择", "ITourStsService onClosed: $code $reason")
                when (code) {
                    999 -> {
                        EventBus.getDefault().post(StopCaptureTranslateEvent(ErrorType.ERR_RESOURCES))
                    }

                    1002 -> {
                        EventBus.getDefault().post(StopCaptureTranslateEvent(ErrorType.ERR_FAIL))
                    }

                    3001 -> {
                        listener?.onError("3001")
                    }

                    else ->
                        listener?.onError("1")


                }
            }

            // Returns early after a client stop. Otherwise the socket is closed with 3002, and the
            // listener is not told. ERR_RECONNECT_MULTIPLE is posted only when lxService is
            // neither BASIC_LISTENER nor MUTUAL_TRANSLATION. A null payload service therefore
            // posts it.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (stoppedByClient) return
                wss?.close(3002, "client send onFailure ;;" + response?.code + " ;;;;")
                if (payload?.lxService != "BASIC_LISTENER"
                    && payload?.lxService != "MUTUAL_TRANSLATION"
                    ) {

                    EventBus.getDefault()
                        .post(StopCaptureTranslateEvent(ErrorType.ERR_RECONNECT_MULTIPLE))

                }

                Log.d(
                    "翻译过程",
                    "ITourStsService 切换语言;;onFailure==" + response?.code + ";;;" + payload?.lxService
                )

            }
        })

    }

    // When lxService is "LIVE" the command type is changeLanguage; otherwise it is
    // changeLanguageByYouDao. Both payload languages are updated before sending. exChangSuccess is
    // reported right after the send is queued, not when the server confirms. dir is not used.
    override fun exChangResult(lanFrom: String, lanTo: String, dir: Int) {

        if (hasOpen && wss != null) {
            Log.d("翻译过程", "ITourStsService 切换语言;;" + lanFrom + ";;" + lanTo)
            val msg: String = if (payload?.lxService == "LIVE")
                "{\"type\":\"changeLanguage\",\"lanFrom\":\"" + lanFrom + "\",\"lanTo\":\"" + lanTo + "\"}"
            else
                "{\"type\":\"changeLanguageByYouDao\",\"lanFrom\":\"" + lanFrom + "\",\"lanTo\":\"" + lanTo + "\"}"

            payload!!.lanFrom = lanFrom
            payload!!.lanTo = lanTo

            wss?.send(msg)
            listener?.onState(ResultState.exChangSuccess)

        }
    }

    // The overload with dir does nothing.
    override fun onTranslate(bytes: ByteArray?, dir: Int, isFinal: Boolean) {

    }

    // A null buffer is dropped, as is any audio before the first open. wss is read once into a
    // local so a concurrent onState cannot null it between the check and the send. isFinal is
    // ignored.
    override fun onTranslate(bytes: ByteArray?, isFinal: Boolean) {
        if (bytes == null) return
        val ws = wss
        if (hasOpen && ws != null) {
            ws.send(bytes.toByteString())
        }

    }

    override fun refreshTokenAsyn(token: String?) {
    }

    // A null argument throws through the !! cast. Only a listener whose get() is an ITourStsResult
    // is kept, and it is told START at once.
    override fun setListener(stsListener: ResultListener<*>?) {
        if (stsListener!!.get() is ITourStsResult) {
            listener = stsListener as ResultListener<ITourStsResult>?
            listener!!.onState(ResultState.START)
        }
    }

    // CLOSE, STOP and RELEASE do the same teardown and differ only in the close reason.
    // stoppedByClient is set first so the onFailure caused by cancel returns early. Only CLOSE and
    // STOP wrap the teardown in try/catch.
    override fun onState(resultState: ResultState?) {
        Log.d("模型选择", "resultState==" + resultState?.name)
        when (resultState) {
            ResultState.CLOSE -> try {
                stoppedByClient = true
                if (wss != null) wss?.cancel()
                if (wss != null) wss?.close(3001, "")
                wss = null
                listener = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            ResultState.STOP -> {
                try {
                    stoppedByClient = true
                    if (wss != null) wss?.cancel()
                    if (wss != null) wss?.close(3001, "")
                    wss = null
                    listener = null
                    Log.d("模型选择", "close==BBB")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            ResultState.RELEASE -> {
                stoppedByClient = true
                if (wss != null) wss?.cancel()
                if (wss != null) wss?.close(3001, "client send STOP")
                wss = null
                listener = null

            }
            else -> {}
        }
    }

    // Returns the live instance, including the pair set by exChangResult.
    fun getPayload() : TranslationPayload = payload
}
