/*
 * Streams audio and language-switch messages to a remote translation service over an OkHttp
 * WebSocket and reports every outcome through one callback. initTranslate must run first: it
 * stores the callback, builds the URL from the payload and opens the socket. The listener sets
 * hasOpen on open and clears it on closing, failure or a 4007/4008 reply. The two send methods
 * forward data only while hasOpen is true and otherwise drop it without notice.
 */
package common.velmevel.translate.sts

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
import common.velmevel.translate.result.WssStsResult
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * 实时同传  注意 socket链接成功后才可以传输音频流数据
 */
class ITourSts(payload: Payload, val params: BaseRequest) : ITranslate() {
    private var wss: WebSocket? = null
    /**
     * Gate for both send methods; written from OkHttp listener callbacks and read by the senders.
     */
    private var hasOpen = false;
    private var gson: Gson = Gson()
    private val payload: Payload
    /**
     * Stays null until initTranslate, so any event before that is discarded by the safe calls.
     */
    private var listener: ((result: BaseResult) -> Unit)?=null

    init {
        this.payload = payload
    }









    override fun translateType(): TranslateType {
        return TranslateType.STS_BACKEND
    }

    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        try {
            // 3001 lies in the application-defined close range, and onClosed maps that code to a
            // STOP state; if wss is null nothing is closed.
            wss?.close(3001, "client send close")
            Log.d(TAG,"releaseTranslator_close: $wss")
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    private var wssListener: WebSocketListener =object:WebSocketListener(){

        override fun onOpen(webSocket: WebSocket, response: Response) {
            hasOpen=true
            Log.d(TAG, "onOpen: $webSocket  $response")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Log.d(TAG, "onMessage2: $webSocket  $text")
            try {
                // A malformed frame throws inside the try, so it is logged and dropped without
                // reaching the callback.
                val result = gson.fromJson(text, WssStsResult::class.java)
                // For 4007 and 4008 the socket is not closed; only hasOpen is cleared, so later
                // audio is silently ignored.
                if (result.code == 4007L) {//余额不足
                    Log.d(TAG, "onMessage2: ${result.id}  ${result.code}")
                    hasOpen = false
                    listener?.invoke(ErrorResult().apply {
                        code = 4007.toString()
                        msg="balance"
                    })
                } else if (result.code == 4008L) {//被踢
                    Log.d(TAG, "onMessage2: ${result.id}  ${result.code}")
                    hasOpen = false
                    listener?.invoke(ErrorResult().apply {
                        code = 4008.toString()
                        msg="You were kicked"
                    })
                }else {
                    // Languages come from the constructor payload and itemType from the
                    // constructor params, not from the request passed to initTranslate.
                    result.lanFrom=payload.lanFrom
                    result.lanTo=payload.lanTo
                    result.itemType=params.itemType
                    listener?.invoke(result)

                }
                Log.d(TAG, "onMessage2: ${result.id}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Log.d(TAG, "onMessage1: $webSocket  $bytes")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            Log.e(TAG, "onClosing: $webSocket $code $reason")
            hasOpen=false
            // Only 1009 is reported; any other closing code just clears hasOpen. Clearing wss
            // turns later sends and closes into no-ops.
            if(code==1009){
                listener?.invoke(ErrorResult().apply {
                    this.code="1009"
                    this.msg="This account is already in use on another device"
                })
                wss = null
            }

        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            Log.e(TAG, "onClosed: $webSocket $code $reason")
            // A close with code 3001 is reported as STOP rather than as an error.
            if(code == 3001){
                listener?.invoke(StateResult().apply {
                    state = TranslateState.STOP
                })
                wss = null
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Log.e(TAG, "onFailure: $webSocket $t $response")
            hasOpen=false
            // Transport errors surface as code "-1"; msg may be null when the throwable has no
            // message.
            listener?.invoke(ErrorResult().apply {
                code="-1"
                msg=t.message
            })
        }
    }

    override suspend fun initTranslate(request: BaseRequest, listener: (result: BaseResult) -> Unit) {
        this.listener=listener
        // With no protocol the listener is kept but no socket opens, so hasOpen stays false and
        // every send is ignored.
        payload.protocol?:return
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { s -> Log.v("OkHttpClientManager", "okhttp-log: $s") })
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        val url = StringBuffer(payload.protocol!!).append("://").append(payload.host).append(":")
            .append(payload.port).append("/").append(payload.uri).toString()
        val request_ = Request.Builder().url(url).build()
        val builder = OkHttpClient.Builder()
        val mOkHttpClient =
            builder.pingInterval(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).addInterceptor(logging).build()

        wss=mOkHttpClient.newWebSocket(request_, wssListener)
        Log.e(TAG,"initTranslate: $url")
    }

    override fun translateSts(id: String, audio: ByteArray) {
        super.translateSts(id, audio)
        if(hasOpen)
            wss?.send(audio.toByteString())
    }

    override fun translateSwitchLanguageSts(id: String, jsonStr: String) {
        super.translateSwitchLanguageSts(id, jsonStr)
        if(hasOpen)
            wss?.send(jsonStr)
    }
}
