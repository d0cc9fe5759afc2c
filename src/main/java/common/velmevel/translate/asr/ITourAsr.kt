/*
 * Streams audio to a speech-recognition backend over an OkHttp WebSocket and reports results
 * through a single callback. initTranslate stores the callback, builds the socket URL from the
 * payload and opens the connection. Sends are gated by hasOpen, which only onOpen sets. Text
 * frames are parsed as WssAsrResult and turned into an error or a forwarded result.
 * releaseTranslator closes with code 3001, which onClosed turns into a STOP state; the socket
 * callbacks run on OkHttp's thread and share hasOpen, wss and listener with the caller.
 */
package common.velmevel.translate.asr

import android.util.Log

import com.google.gson.Gson

import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.Payload
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.WssAsrResult

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString
import okio.ByteString.Companion.toByteString

class ITourAsr(private val payload: Payload, val params:BaseRequest) : ITranslate() {

     /**
      * Cleared on codes 4007 and 4008, on closing and on failure, so audio sent after any of these
      * is dropped.
      */
     private var hasOpen :Boolean = false

    /**
     * Every result and error from the socket thread reaches the caller only through this callback.
     */
    private var listener: ((BaseResult) -> Unit)? = null
    private var wss: WebSocket? = null
    private  var gson = Gson()
    override fun translateType(): TranslateType {
        return TranslateType.ASR_BACKEND
    }

    override suspend fun initTranslate(
        request: BaseRequest,
        listener: (BaseResult) -> Unit
    ) {
        this.listener = listener
        // With a null protocol no socket is opened, so wss stays null and later sends and closes
        // do nothing, though the listener is still kept.
        val host = payload.protocol ?: return

        val url = StringBuffer(host)
            .append("://")
            .append(payload.host)
            .append(":")
            .append(payload.port)
            .append("/")
            .append(payload.uri)
            .toString()
        val request = Request.Builder().url(url).build()
        // A fresh client is built per call; the 20-second ping keeps an idle stream from hitting
        // the 20-second read timeout.
        wss = OkHttpClient
            .Builder()
            .pingInterval(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()
            .newWebSocket(request, wssListener)
        Log.e(TAG, "initTranslate: $url")
    }

    /**
     * Audio passed in before onOpen fires is silently discarded, not queued.
     */
    override fun translateAsr(id: String, audio: ByteArray) {
        super.translateAsr(id, audio)
        if (hasOpen) {
            wss?.send(audio.toByteString())
        }
    }


    /**
     * The language-switch JSON goes out as a text frame on the same socket as the binary audio.
     */
    override fun translateSwitchLanguageAsr(id: String, jsonStr: String) {
        super.translateSwitchLanguageAsr(id, jsonStr)
        if (hasOpen) {
            wss?.send(jsonStr)
        }
    }


    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        try {
            // 3001 is the client-initiated close code, handled in onClosed
           wss?.close(3001,"client send close")
            Log.d(TAG,"releaseTranslator_asr_close: $wss")
        }catch ( e :Exception){
            e.printStackTrace()
        }
    }
    private var wssListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            hasOpen = true
            Log.d(TAG, "onOpen: $webSocket  $response")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Log.d(TAG, "onMessage1: $webSocket  $text")
            try {
                val result = gson.fromJson(text, WssAsrResult::class.java)
                // A 4007 or 4008 stops further sends but does not close the socket here; the
                // listener gets an ErrorResult with the code as a string.
                if (result.code == 4007L ) {
                    Log.d(TAG, "onMessage2: ${result.id}  ${result.code}")
                    hasOpen = false
                    ErrorResult().apply {
                        code = "4007"
                        msg = "balance"
                        listener?.invoke(this)
                    }
                }else if (result.code == 4008L ) {
                    Log.d(TAG, "onMessage2: ${result.id}  ${result.code}")
                    hasOpen = false
                    ErrorResult().apply {
                        code = "4008"
                        msg = "You were kicked"
                        listener?.invoke(this)
                    }
                } else {
                    // The result is tagged with the payload's language pair before being
                    // forwarded.
                    result.lanFrom = payload.lanFrom
                    result.lanTo = payload.lanTo
                    listener?.invoke(result)
                }
                Log.d(TAG, "onMessage2: ${result.id}")

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Binary frames from the server are logged and otherwise ignored.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Log.d(TAG, "onMessage3: $webSocket  $bytes")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Log.e(TAG, "onClosing: $webSocket $code $reason")
            hasOpen = false
            // Only code 1009 is reported here; wss is nulled so later sends and closes become
            // no-ops.
            if (code == 1009){
                ErrorResult().apply {
                    this.code = "1009"
                    this.msg = "This account is already in use on another device"
                    listener?.invoke(this)
                }
                wss = null
            }

        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Log.e(TAG, "onClosed: $webSocket $code $reason")
            // Only the 3001 close sent by releaseTranslator yields a STOP state; other close codes
            // reach the listener only through onClosing.
            if (code == 3001){
                StateResult().apply {
                    state = TranslateState.STOP
                    listener?.invoke(this)
                }
                wss = null
            }
        }

        // Any transport error is reported with code "-1" and the throwable's message, which may be
        // null; wss is left set.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            hasOpen = false
            Log.e(TAG, "onFailure: $webSocket $t $response")
            ErrorResult().apply {
                this.code = "-1"
                this.msg = t.message
                listener?.invoke(this)
            }
        }
    }

}
