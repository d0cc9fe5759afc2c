/*
 * Streams raw audio to a speech-recognition server over an OkHttp WebSocket and turns its JSON
 * text frames into ITourStsResult objects for one registered listener. Construction opens the
 * socket at once from the payload's protocol, host, port and uri. Audio offered before onOpen sets
 * hasOpen is dropped. Each non-empty text frame first stamps the stored AsrTimeBean with the
 * current time, and only results with a non-empty source reach the listener. Close codes drive
 * reconnection (1002), resource-error events (999) or listener errors, while STOP and CLOSE mark
 * the stop as client-made so the later failure callback stays quiet.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates

import android.media.AudioFormat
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
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate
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
 * The payload is shared mutable state: exChangResult writes its language fields and getPayload
 * hands out the same instance.
 */
class ITourAsrService(private  val payload: TranslationPayload) : IAsrTranslate {

    /**
     * Replaced on every reconnect and set to null on STOP or CLOSE; volatile because OkHttp
     * delivers listener callbacks on its own threads while audio is sent from the caller's thread.
     */
    @Volatile
    private  var wss: WebSocket? =null
    /**
     * Only onOpen assigns it, so once true it stays true for the life of this instance, across
     * reconnects.
     */
    @Volatile
    private  var hasOpen = false
    /**
     * Counts consecutive 1002 reconnects; onOpen sets it back to 0.
     */
    private var failCount = 0
    /**
     * Set by STOP and CLOSE and cleared by initAsr; onFailure checks it so a deliberate cancel is
     * not reported as an error.
     */
    @Volatile
    private var stoppedByClient = false

    /**
     * This block runs before the listener property initializer below, so the socket is requested
     * while no listener exists; results arrive only after setListener.
     */
    init {
        initAsr(null)
    }

    private  var listener: ResultListener<ITourStsResult>? =null
    /**
     * A null argument throws through the !! cast. A listener whose get() is not an ITourStsResult
     * is ignored. An accepted listener is told START at once.
     */
    override fun setListener(stsListener: ResultListener<out Any>?) {
        if (stsListener!!.get() is ITourStsResult) {
            listener = stsListener as ResultListener<ITourStsResult>?
            listener!!.onState(ResultState.START)
        }
    }


    /**
     * The command goes out only after the first open. The payload's lanFrom is updated locally
     * before sending, and dir is not used.
     */
    override fun exChangResult(lanFrom: String?, lanTo: String?, dir: Int) {
        if (hasOpen) {
            if (wss != null) {
                Log.d("翻译过程", "ITourStsService 切换语言;;" + lanFrom + ";;" + lanTo)
                val msg: String =
                    "{\"type\":\"changeLanguageByYouDao\",\"lanFrom\":\"" + lanFrom + "\",\"lanTo\":\"" + lanTo + "\"}"
                payload!!.lanFrom = lanFrom
                payload!!.lanTo = ""
                wss?.send(msg)
            }
        }
    }

    override fun initAsr(format: AudioFormat?) {
        Log.d("翻译过程", "ITourAsrService 初始化了 payload==" + Gson().toJson(payload))
        stoppedByClient = false
        if (payload?.host == null)return
        val mWbSocketUrl: String = StringBuffer(payload?.protocol!!)
            .append("://")
            .append(payload?.host)
            .append(":")
            .append(payload?.port)
            .append("/")
            .append(payload?.uri)
            .toString()

        val okClient = OkHttpClient.Builder().build()
        Log.d("翻译过程", "ITourAsrService mWbSocketUrl==" + mWbSocketUrl)
        val request = Request.Builder().url(mWbSocketUrl).build()

        wss = okClient?.newWebSocket(request, object : WebSocketListener() {


            override fun onOpen(webSocket: WebSocket, response: Response) {
                hasOpen = true
                failCount = 0
                Log.d("翻译过程", "ITourAsrService onOpen:   " + response)

            }

            // The AsrTimeBean under SAVE_ASR is refreshed, or created when absent, before parsing.
            // The time stamp therefore moves even when the frame fails to parse or has no source.
            // Parse errors are printed and swallowed.
            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.d("翻译过程", "ITourAsrService onMessage text: " + text)
                var listenerResult: ITourStsResult? = null
                try {
                    if (text != null && text.length > 0) {
                        var time =
                            MMKVPreferencesUtils.getParcelable<AsrTimeBean>(MMKVConstant.SAVE_ASR, AsrTimeBean::class.java)
                        if (time != null) {
                            time!!.time = System.currentTimeMillis()
                            time!!.isInitialData = false
                        } else {
                            time = AsrTimeBean(System.currentTimeMillis(), false)
                        }
                        MMKVPreferencesUtils.putParcelable(MMKVConstant.SAVE_ASR, time)
                        listenerResult = GsonTools().fromJson<ITourStsResult>(text, ITourStsResult::class.java)
                        // A frame without a source, such as a status message, returns here; an
                        // empty source is dropped by the next check.
                        if (listenerResult?.source == null) return
                        if (listenerResult.source!!.length > 0) {

                            Log.d("TranslateAPI", "result==" + listenerResult.id)
                            listener?.onResult(listenerResult)
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Log.d("翻译过程", "ITourAsrService onMessage bytes: " + bytes)

            }

            // A 1002 close is answered with the same code; a 999 close posts ERR_RESOURCES. Other
            // codes are left to onClosed.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.e("翻译过程", "ITourAsrService onClosing:  " + code + " " + reason)
                when (code) {
                    1002 -> {
                        wss?.close(code, "")
                    }

                    999 -> {
                        EventBus.getDefault().post(StopCaptureTranslateEvent(ErrorType.ERR_RESOURCES))
                    }
                }

            }

            // 999 posts ERR_RESOURCES, 3001 reports "3001", and every other code except 1002
            // reports "1" to whatever listener is still set.
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.e("翻译过程", "ITourAsrService onClosed: " + code + " " + reason)
                when (code) {
                    1002 -> {
                        // After a 1002 close, reconnection is tried up to four times (failCount 0
                        // to 3). On the fifth 1002 the counter resets and the listener gets error
                        // "1". A successful open resets the count.
                        if (failCount > 3) {
                            failCount = 0;
                            listener?.onError("1");
                        } else {
                            // reconnect
                            wss?.cancel();
                            wss = null;
                            failCount++;
                            initAsr(null);
                        }
                    }
                    999 -> {
                        EventBus.getDefault().post(StopCaptureTranslateEvent(ErrorType.ERR_RESOURCES))
                    }
                    3001 -> {
                        listener?.onError("3001")
                    }
                    else ->
                        listener?.onError("1")
                }
            }

            // Nothing reconnects here. The socket is closed with 3002, the listener gets "3002",
            // and ERR_RECONNECT_MULTIPLE is posted.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.e("翻译过程", "ITourAsrService onFailure:" + t.message + ";;" + response?.code)
                if (stoppedByClient) return
                wss?.close(3002, "client send onFailure")
                listener?.onError("3002")
                EventBus.getDefault().post(StopCaptureTranslateEvent(ErrorType.ERR_RECONNECT_MULTIPLE))
            }

        })

    }

    /**
     * The overload with dir does nothing.
     */
    override fun sendAsrAudioData(audio: ByteArray?, dir: Int, isFinal: Boolean) {
    }

    /**
     * Each buffer goes out as one binary frame, and isFinal is ignored. Reading wss into a local
     * first means a concurrent onState that sets it to null cannot cause a null dereference
     * between the check and the send.
     */
    override fun sendAsrAudioData(audio: ByteArray?, isFinal: Boolean) {
        val ws = wss
        if (hasOpen && ws != null) {
            if (audio != null) {
                ws.send(audio.toByteString())
            }
        }
    }

    /**
     * STOP and CLOSE differ only in the close reason. The flag is set before cancel so the
     * resulting onFailure returns early. The listener is dropped so later callbacks reach no one.
     * Other states are ignored.
     */
    override fun onState(resultState: ResultState?) {
        when (resultState) {
            ResultState.STOP -> {
                try {
                    stoppedByClient = true
                    if (wss != null) wss?.cancel()
                    if (wss != null) wss?.close(3001, "client send STOP")
                    wss = null
                    listener = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            ResultState.CLOSE -> try {
                stoppedByClient = true
                if (wss != null) wss?.cancel()
                if (wss != null) wss?.close(3001, "client send close")
                wss = null
                listener = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> {}
        }
    }

    /**
     * Returns the live instance, including language changes made by exChangResult.
     */
    fun getPayload() : TranslationPayload = payload

    /**
     * These interface callbacks do nothing in this class.
     */
    override fun onAsrError(error: String?) {

    }

    override fun onAsrResult(source: String?, target: String?, isFinal: Boolean) {
    }

    override fun onAsrResult(source: String?, target: ByteArray?) {

    }

    override fun refreshTokenAsyn(token: String?) {
    }


}
