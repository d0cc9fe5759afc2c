/*
 * Runs several per-kind translators behind one ITranslate. initTranslate stores the request and
 * listener, creates an IO coroutine scope and an optional EventTrigger, and then calls doInit.
 * doInit asks the server for a translator, files it by its TranslateType into one of five slots,
 * starts a repeating timer, and initializes every filled slot with a closure that reports back
 * into onResultListener. The translate* overrides run the base implementation and then forward to
 * the matching slot. onResultListener passes results up, drives billing on start and stop states,
 * and on most errors rebuilds the translators inside cs, using the shared Constant.needReconnect
 * flag to decide when state results clear the slots.
 */
package common.velmevel.translate

import android.graphics.Bitmap
import android.util.Log

import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.billing.IBilling
import common.velmevel.translate.billing.PerMinuteBilling
import common.velmevel.translate.extension.toStringRequestBody
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.net.ApiService
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.util.EventTrigger
import common.velmevel.util.SPUtil

import java.util.HashMap
import java.util.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class TranslateManager : ITranslate() {
    /**
     * Set only by initTranslate; because it is lateinit, any result that arrives before that call
     * throws.
     */
    private lateinit var listener: (result: BaseResult) -> Unit

    private var request: BaseRequest? = null

    private var timer: Timer? = null

    private var totalTime: Long = 0

    /**
     * Taken from the server response on each successful doInit, so a reconnect overwrites it.
     */
    private var translatorId: String? = null

    /**
     * Each doInit call fills at most one slot, chosen by the delegate's own translateType, so a
     * later translator of the same kind replaces the earlier one.
     */
    internal var asrTranslate: ITranslate? = null

    internal var stsTranslate: ITranslate? = null

    internal var textTranslate: ITranslate? = null

    internal var ttsTranslate: ITranslate? = null

    private var ocrTranslate: ITranslate? = null

    /**
     * Created only for a plain STS translator; it stays null for STS_BACKEND and every other kind,
     * which turns the billing calls into no-ops.
     */
    private var billing: IBilling? = null

    /**
     * Created fresh by initTranslate and set to null by releaseTranslator; reconnects are launched
     * in it, so after a release an error cannot start a reconnect.
     */
    internal var cs: CoroutineScope? = null

    internal var eventTrigger: EventTrigger? = null

    override fun translateType(): TranslateType {
        // 实时同传
        return TranslateType.STS
    }

    /**
     * Like the other translate* overrides, runs the base behaviour first and then forwards to its
     * slot; if the slot is empty, only the base call happens.
     */
    override fun translateTts(id: String, source: String, lanFrom: String?) {
        super.translateTts(id, source, lanFrom)
        ttsTranslate?.translateTts(id, source, lanFrom)
    }

    override fun translateAsr(id: String, audio: ByteArray) {
        super.translateAsr(id, audio)
        asrTranslate?.translateAsr(id, audio)
    }

    override fun translateOcr(id: String, source: Bitmap, rotation: Int?) {
        super.translateOcr(id, source, rotation)
        ocrTranslate?.translateOcr(id, source, rotation)
    }

    override fun translateSwitchLanguageAsr(id: String, jsonStr: String) {
        super.translateSwitchLanguageAsr(id, jsonStr)
        asrTranslate?.translateSwitchLanguageAsr(id, jsonStr)
    }

    override fun translateSwitchLanguageSts(id: String, jsonStr: String) {
        super.translateSwitchLanguageSts(id, jsonStr)
        stsTranslate?.translateSwitchLanguageSts(id, jsonStr)
    }

    override fun translateSts(id: String, audio: ByteArray) {
        super.translateSts(id, audio)
        stsTranslate?.translateSts(id, audio)
    }

    override fun translateText(id: String, source: String, lanFrom: String?, lanTo: String?,
                               partial: Boolean?) {
        super.translateText(id, source, lanFrom, lanTo, partial)
        textTranslate?.translateText(id, source, lanFrom, lanTo, partial)
    }

    override suspend fun initTranslate(request: BaseRequest, listener: (result: BaseResult) -> Unit) {
        this.request = request
        this.listener = listener

        cs = CoroutineScope(Dispatchers.IO)

        // 可以判断是否需要自动重连机制
        if (request.autoReconnect) {
            // Built only when auto-reconnect is requested; its threshold callback receives this
            // request and this manager.
            eventTrigger = EventTrigger(onThresholdReached = TranslateManagerInitTranslateDisableReconnectClosure(request, this))
        }
        // Reset so that state results during normal operation never clear the slots.
        Constant.needReconnect = true

        // 初始化
        doInit(request, listener)
    }

    private suspend fun doInit(request: BaseRequest, listener: (result: BaseResult) -> Unit) {
        try {
            // Any exception here, including a network failure, is reported as an ErrorResult whose
            // msg is the exception text and whose code is left unset.
            val response = ApiService.translateApi.getTranslator(request.toRequestBody())
            if (response.ok()) {
                val translator = response.data
                // If the response is ok but carries no data, nothing is assigned and no timer
                // starts, yet the voice lookup and slot initialization below still run against
                // whatever slots are already set.
                translator?.let {
                    val translate = Dispatch.dispatchTranslate(it, request)

                    val translateTypeData = it.translatorId
                    translatorId = translateTypeData

                    // A null delegate or an unlisted type falls to else and fills no slot.
                    when (translate?.translateType()) {
                        TranslateType.TEXT -> textTranslate = translate
                        TranslateType.STS -> {
                            // 计费
                            billing = PerMinuteBilling()
                            stsTranslate = translate
                        }

                        TranslateType.STS_BACKEND -> stsTranslate = translate
                        TranslateType.ASR, TranslateType.ASR_BACKEND -> asrTranslate = translate
                        TranslateType.TTS -> ttsTranslate = translate
                        TranslateType.OCR -> ocrTranslate = translate
                        else -> {}
                    }
                    // 每9分钟执行一次定时任务，单位是毫秒
                    timer?.cancel()
                    timer = Timer()
                    timer?.schedule(TranslateManagerDoInitTokenRefreshClosure(this, translate, it), 540000L, 540000L)
                }
            } else {
                // A server refusal ends init before any slot is initialized.
                val error = ErrorResult()
                error.code = response.code
                error.msg = response.msg
                listener.invoke(error)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = ErrorResult()
            error.msg = e.toString()
            listener.invoke(error)
            return
        }

        // The voice type is only fetched when speech output can happen: an STS delegate with
        // needTTS, or a TTS delegate.
        if ((stsTranslate != null && request.needTTS) || ttsTranslate != null) {
            // 查询声音类型
            if (SPUtil.get("tts_${request.lanTo}", null) == null) {
                try {
                    val parms = HashMap<String, String>()
                    parms["userId"] = request.userId
                    parms["lanTo"] = request.lanTo.toString()

                    val voiceType = ApiService.translateApi.getVoiceType(parms.toStringRequestBody()).data
                    voiceType?.run {
                        SPUtil.put("tts_${request.lanTo}", this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Each filled slot is initialized with the same request and a closure that routes its
        // results back into onResultListener.
        stsTranslate?.initTranslate(request, TranslateManagerDoInitStsResultClosure(this))
        asrTranslate?.initTranslate(request, TranslateManagerDoInitAsrResultClosure(this))
        textTranslate?.initTranslate(request, TranslateManagerDoInitTextResultClosure(this))
        ttsTranslate?.initTranslate(request, TranslateManagerDoInitTtsResultClosure(this))
        ocrTranslate?.initTranslate(request, TranslateManagerDoInitOcrResultClosure(this))
    }

    /**
     * 释放翻译器
     */
    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        try {
            // 停止定时器
            timer?.cancel()
            // Turning autoReconnect off and cancelling cs before releasing the delegates stops
            // errors raised during release from launching a new reconnect.
            request?.autoReconnect = false
            Log.d(TAG, "releaseTranslator_timer: ${request?.autoReconnect}  $stsTranslate")
            cs?.cancel()
            // 关闭触发器
            eventTrigger?.stop()
            Constant.needReconnect = true

            // 释放翻译器
            releaseAllTranslator()
            cs = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the delegates but keeps the slot references; they are cleared in onResultListener
     * only while needReconnect is false.
     */
    private suspend fun releaseAllTranslator() {
        stsTranslate?.releaseTranslator()
        asrTranslate?.releaseTranslator()
        textTranslate?.releaseTranslator()
        ttsTranslate?.releaseTranslator()
        ocrTranslate?.releaseTranslator()
    }

    /**
     * 监听翻译结果
     */
    internal fun onResultListener(baseResult: BaseResult) {
        // Needs a prior initTranslate, because both listener and request are used without a null
        // check.
        when (baseResult) {
            is StateResult -> {
                listener.invoke(baseResult)
                Log.d(TAG, "onResultListener: ${baseResult.state}")

                // 注意 需要重连的时候不能释放
                if (!Constant.needReconnect) {
                    stsTranslate = null
                    asrTranslate = null
                    textTranslate = null
                    ttsTranslate = null
                    ocrTranslate = null
                }

                when (baseResult.state) {
                    TranslateState.START -> {
                        // A null request becomes the string "null" in these arguments rather than
                        // skipping the call.
                        billing?.start(request?.serviceContextId.toString(), request?.tzService.toString())
                    }
                    TranslateState.STOP -> billing?.stop(request?.serviceContextId.toString(), request?.tzService.toString())
                    else -> {}
                }
            }
            is ErrorResult -> {
                // needReconnect is set true first; codes 4007, 4008 and 1009 then go straight to
                // the listener without any reconnect attempt.
                Log.d(TAG, "onResultListener_reconnect_baseResult:  ${baseResult.code}  ${baseResult.msg}" +
                        "  ${request!!.autoReconnect}")
                // 不需要重连
                Constant.needReconnect = true
                // 以下错误码不重连，直接回调给上层
                if (baseResult.code == "4007") {
                    listener.invoke(baseResult)
                    return
                }

                if (baseResult.code == "4008") {
                    listener.invoke(baseResult)
                    return
                }

                if (baseResult.code == "1009") {
                    listener.invoke(baseResult)
                    return
                }

                // 自动重连
                if (request!!.autoReconnect) {
                    // With auto-reconnect on, the original error is not forwarded. The delegates
                    // are released, doInit runs again after one second, the trigger is notified,
                    // and the listener gets a fixed 100000 error. If cs is null, nothing happens.
                    cs?.launch {
                        Log.d(TAG, "onResultListener_request.autoReconnect: ${request!!.autoReconnect}")
                        // 开始重连
                        Constant.needReconnect = false
                        // 释放之前的翻译器
                        releaseAllTranslator()
                        // 延迟1秒再去链接
                        delay(1000)
                        Constant.needReconnect = true
                        // 重新初始化翻译器
                        doInit(request!!, listener)
                        // 通知触发器
                        eventTrigger?.triggerEvent()

                        // Sent after doInit returns whether or not the new init worked, so a
                        // failed reinit reports its own error first and then this one.
                        val error = ErrorResult()
                        error.code = "100000"
                        error.msg = "100000"
                        listener.invoke(error)
                    }
                } else {
                    // 回调给上层
                    listener.invoke(baseResult)
                }
            }
            else -> listener.invoke(baseResult)
        }
    }
}
