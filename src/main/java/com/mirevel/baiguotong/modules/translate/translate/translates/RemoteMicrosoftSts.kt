/*
 * Streams audio to a remote simultaneous speech translation server over a WebSocket and passes
 * each parsed StsResult frame to a registered listener. Building the object connects at once
 * through init(), using the payload's protocol, host, port and uri. onOpen sets hasOpen, which
 * gates both audio sending and language switching. Each text frame that is not a resource error
 * also stamps an ASR timing record in MMKV before it is parsed. Close codes and failures are
 * mapped to listener error codes or StopCaptureTranslateEvent posts. The CLOSE, STOP and RELEASE
 * states mark the end as client-driven, drop the socket and detach the listener.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates

import android.util.Log
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload
import com.mirevel.baiguotong.modules.translate.data.result.StsResult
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

/**
 * 微软 同声传译
 */
class RemoteMicrosoftSts(val payload: TranslationPayload) :
    IStsTranslate {
    /**
     * Only setListener assigns this, and only for a listener whose get() is an StsResult. Teardown
     * clears it, after which results and errors go nowhere.
     */
    private var listener: ResultListener<StsResult?>? = null
    private var wss: WebSocket? = null
    /**
     * Set in onOpen and not reset anywhere here. Until it is true, onTranslate discards audio and
     * exChangResult returns early.
     */
    private var hasOpen = false
    /**
     * Written on the caller's thread in onState and read on OkHttp's callback thread in onFailure.
     * Setting it before the socket is cancelled means any failure reported after a client-driven
     * teardown is ignored.
     */
    @Volatile
    private var closedByClient = false
    private val failCount = 0

    init {
        // Connecting happens during construction, so the payload must already carry its connection
        // fields when it is passed in.
        init()
    }

    override fun init() {
        // With no host, no socket is created and wss stays null, so every send and language switch
        // does nothing.
        if (payload.host == null) {
            return
        }
        val mWbSocketUrl =
            StringBuffer(payload.protocol!!).append("://").append(payload.host).append(":")
                .append(payload.port)
                .append("/").append(payload.uri)
                .toString()
        val client = OkHttpClient.Builder().build()
        Log.d("翻译过程", "RemoteMicrosoftSts mWbSocketUrl==$mWbSocketUrl")
        // newWebSocket connects asynchronously, and the listener callbacks below run on OkHttp's
        // threads, not on the caller's.
        wss = client.newWebSocket(
            Request.Builder().url(mWbSocketUrl).build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    hasOpen = true
                    Log.d("翻译过程", "RemoteMicrosoftSts onOpen:   $response")
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    try {
                        // Empty text frames are skipped without touching the timing record or the
                        // listener.
                        if (text.isNotEmpty()) {
                            // A text frame whose code field is 999 is treated as a
                            // resource error: capture is stopped and the frame is not parsed or
                            // delivered.
                            if (RESOURCE_ERROR_FRAME.containsMatchIn(text)) {
                                EventBus.getDefault().post(
                                    StopCaptureTranslateEvent(
                                        ErrorType.ERR_RESOURCES
                                    )
                                )
                                return
                            } else {

                                //计算asr返回耗时
                                var cacheToC = MMKVPreferencesUtils.getParcelable(
                                    MMKVConstant.SAVE_ASR,
                                    AsrTimeBean::class.java
                                ) as? AsrTimeBean
                                // A cached AsrTimeBean is updated in place to the current time
                                // with isInitialData false; otherwise a new one is built with the
                                // same values. Either way, the stored record ends up holding the
                                // arrival time of the latest non-error frame.
                                if (cacheToC != null) {//说明数据有缓存
                                    cacheToC.time = System.currentTimeMillis()
                                    cacheToC.isInitialData = false
                                } else {
                                    cacheToC =
                                        AsrTimeBean(System.currentTimeMillis(), false)
                                }
                                //存本地
                                MMKVPreferencesUtils.putParcelable(MMKVConstant.SAVE_ASR, cacheToC)
                            }
                            // Malformed JSON throws here and is caught below, so that frame is
                            // dropped with only a stack trace.
                            val bean = GsonTools().fromJson(text, StsResult::class.java) //解析
                            // The language codes are read from payload when each frame arrives, so
                            // once exChangResult updates payload, every later frame carries the
                            // new codes.
                            bean.fromLanSpeechCode = payload.lanFrom//这个是ASR的音频语言
                            bean.toLanSpeechCode = payload.lanTo
                            Log.d("翻译过程", "RemoteMicrosoftSts onMessage 是partial-->" + (bean.type == 1) + " ;;text: $text")
                            listener?.onResult(bean)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Binary frames from the server are only logged and never reach the listener.
                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                    Log.d("翻译过程", "RemoteMicrosoftSts onMessage bytes: $bytes")
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    Log.e("翻译过程", "RemoteMicrosoftSts onClosing:  $code $reason")
                    Log.e("模型选择", "RemoteMicrosoftSts onClosing: $code $reason")
                    // Code 999 is answered with a normal close and 1002 by closing with the same
                    // code; other codes are left to OkHttp's default close handling.
                    when (code) {
                        999 -> {
                            wss?.close(1000, "")
                        }

                        1002 -> {
                            wss?.close(code, "")
                        }
                    }
                }

                // For example, 3001 gives onError("3001"), 999 posts a resource stop, and 1002
                // posts a failure stop. Any other code, including a normal 1000, gives
                // onError("1"). Teardown in onState nulls the listener, so a close after it
                // reaches no listener.
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    Log.e("翻译过程", "RemoteMicrosoftSts onClosed: $code $reason")
                    Log.e("模型选择", "RemoteMicrosoftSts onClosed: $code $reason")
                    when (code) {
                        3001 -> {
                            listener?.onError("3001")
                        }

                        999 -> {
                            EventBus.getDefault()
                                .post(StopCaptureTranslateEvent(ErrorType.ERR_RESOURCES))
                        }

                        1002 -> EventBus.getDefault()
                            .post(StopCaptureTranslateEvent(ErrorType.ERR_FAIL))

                        else -> listener?.onError("1")
                    }
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    // Any transport failure reports 3002 to the listener and asks for a
                    // reconnect-level stop through EventBus, unless the socket was ended by the client.
                    if (closedByClient) return
                    // The socket is closed with 3002 before the error is reported, so the listener
                    // and the EventBus post both see the same failure.
                    wss?.close(3002, "RemoteMicrosoftSts client send onFailure")
                    listener?.onError("3002")
                    EventBus.getDefault()
                        .post(StopCaptureTranslateEvent(ErrorType.ERR_RECONNECT_MULTIPLE))

                }
            })
    }

    /**
     * Audio goes out as one binary frame per chunk, and only after onOpen. Chunks sent before the
     * socket opens or after teardown are discarded, not buffered.
     */
    override fun onTranslate(bytes: ByteArray?, isFinal: Boolean) {
        bytes?.let {
            if (hasOpen) {
                wss?.send(it.toByteString())
            }
        }
    }

    override fun onTranslate(bytes: ByteArray?, dir: Int, isFinal: Boolean) {

    }


    /**
     * A null listener makes the !! throw. A listener whose get() is not an StsResult is ignored,
     * while an accepted one is told START at once.
     */
    override fun setListener(stsListener: ResultListener<*>?) {
        if (stsListener!!.get() is StsResult) {
            this.listener = stsListener as ResultListener<StsResult?>
            stsListener.onState(ResultState.START)
        }
    }


    override fun onState(resultState: ResultState?) {
        Log.d("模型选择", "resultState==${resultState?.name}")
        when (resultState) {
            // CLOSE, STOP and RELEASE run the same teardown. The flag is set first so that the
            // failure raised by cancel() is ignored, and nulling wss turns later sends into
            // no-ops.
            ResultState.CLOSE -> {
                try {
                    closedByClient = true
                    wss?.cancel()
                    wss?.close(3001, "")
                    wss = null
                    listener = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            ResultState.STOP -> {
                try {
                    closedByClient = true
                    wss?.cancel()
                    wss?.close(3001, "")
                    wss = null
                    listener = null
                    Log.d("模型选择", "close==BBB")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Unlike the two branches above, this one has no try/catch, so an exception from the
            // socket calls reaches the caller of onState.
            ResultState.RELEASE -> {
                closedByClient = true
                wss?.cancel()
                wss?.close(3001, "client send STOP")
                wss = null
                listener = null
            }

            else -> {
            }
        }
    }

    override fun refreshTokenAsyn(token: String?) {

    }


    /**
     * 切换语音
     *
     * @param lanFrom 识别音频语言
     * @param lanTo   文本语言
     */
    override fun exChangResult(lanFrom: String?, lanTo: String?, dir: Int) {
        if (!hasOpen || null == wss) return
        Log.d("翻译过程", "RemoteMicrosoftSts 切换语言;;$lanFrom;;$lanTo")
        // The JSON is built by string templates with the values inserted unescaped. For example,
        // "en" and "zh" give {"type":"changeLanguageByYouDao","lanFrom":"en","lanTo":"zh"}, and a
        // null value becomes the text null.
        val text =
            "{\"type\":\"changeLanguageByYouDao\",\"lanFrom\":\"$lanFrom\",\"lanTo\":\"$lanTo\"}"
        // Payload is updated before the send, so frames arriving next are tagged with the new
        // codes even if the server has not switched yet.
        payload.lanFrom = lanFrom
        payload.lanTo = lanTo
        wss?.send(text)
        // Success is reported as soon as the message is queued, without waiting for any reply from
        // the server.
        listener?.onState(ResultState.exChangSuccess)
    }

}
