/*
 * initTranslate stores the listener and request, maps the source language, and initialises the
 * engine on the IO dispatcher. The engine's callback starts recognition, sets started and reports
 * START through onStarted. Each translateAsr call feeds a chunk and splits the engine's string
 * into final and partial text for onText, which subclasses override. started and partialText carry
 * state between chunks. releaseTranslator stops the engine at most once per start and then clears
 * the listener.
 */
package velmevel.offline.translate

import android.util.Log
import com.youdao.zhiyun.sdk.asr.OfflineASR
import com.youdao.zhiyun.sdk.asr.YoudaoASRApplication
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.AsrResult
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Offline speech recognition through the Youdao ASR engine (model in the "asr" folder) for the
 * request's source language. Audio given to translateAsr is fed to the engine; its text comes back
 * as AsrResult, partial while the sentence is still open.
 */
open class OfflineAsr : ITranslate() {
    protected var listener: ((BaseResult) -> Unit)? = null
    protected var request: BaseRequest? = null
    private var started = false
    private var partialText = ""

    override fun translateType(): TranslateType = TranslateType.ASR

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        this.listener = listener
        this.request = request
        val lang = asrLang(request.lanFrom)
        if (lang == null) {
            // The error's message is the unmapped code, and the engine is never initialised, so
            // started stays false.
            listener(error(OfflineASR.ERROR_EMPTY_LANG, request.lanFrom))
            return
        }
        withContext(Dispatchers.IO) {
            YoudaoASRApplication.init(
                OfflineText.appContext(), APP_KEY, lang, OfflineText.modelPath(request, "asr"),
                Util.getNumberOfCPUCores()
            ) { success, e ->
                if (success) {
                    // started is set only after startAsr returns, so a throwing start leaves
                    // translateAsr inert.
                    try {
                        OfflineASR.startAsr()
                        started = true
                        onStarted(request)
                    } catch (ex: OfflineASR.OfflineASRError) {
                        // The field is read rather than the parameter, so a callback that runs
                        // after release finds it null.
                        this@OfflineAsr.listener?.invoke(error(ex.code, ex.message))
                    }
                } else {
                    Log.e(TAG, "initTranslate: ${e?.code} ${e?.message}")
                    this@OfflineAsr.listener?.invoke(error(e?.code ?: OfflineASR.ERROR_GENERAL, e?.message))
                }
            }
        }
    }

    protected open fun onStarted(request: BaseRequest) {
        listener?.invoke(startResult(ASR_SERVICE_ID, request))
    }

    /**
     * This runs synchronously on the caller's thread, once per audio chunk, and does nothing
     * before the engine has started.
     */
    override fun translateAsr(id: String, audio: ByteArray) {
        if (!started) return
        val recognized = try {
            OfflineASR.insertData(audio)
            OfflineASR.getString()
        } catch (e: OfflineASR.OfflineASRError) {
            listener?.invoke(error(e.code, e.message))
            return
        }
        // An empty or null answer means nothing new for this chunk.
        if (recognized.isNullOrEmpty()) return
        // The engine answers "fixed#partial": text before the last '#' is final.
        val cut = recognized.lastIndexOf('#')
        // For "ab#c#de", cut is 4, fixed is "abc" and partial is "de". With no '#', cut is -1,
        // fixed is empty and the whole string is partial.
        val fixed = if (cut < 0) "" else recognized.substring(0, cut).replace("#", "")
        val partial = recognized.substring(cut + 1)
        if (fixed.isNotEmpty()) {
            // The partial text is reset so the first partial of the next sentence is sent even if
            // it repeats an earlier one.
            partialText = ""
            onText(id, fixed, false)
        }
        // An unchanged partial from consecutive chunks is sent only once.
        if (partial.isNotEmpty() && partial != partialText) {
            partialText = partial
            onText(id, partial, true)
        }
    }

    /**
     * Delivers recognised text; speech translators override this to translate it first.
     */
    protected open fun onText(id: String, text: String, partial: Boolean) {
        val result = AsrResult()
        result.id = id
        result.serviceId = ASR_SERVICE_ID
        result.source = text
        result.partial = partial
        result.lanFrom = request?.lanFrom
        result.lanTo = request?.lanTo
        listener?.invoke(result)
    }

    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        // endAsr runs before release. Their errors are only logged and never reach the listener.
        if (started) {
            started = false
            withContext(Dispatchers.IO) {
                try {
                    OfflineASR.endAsr()
                    OfflineASR.release()
                } catch (e: OfflineASR.OfflineASRError) {
                    Log.e(TAG, "releaseTranslator: ${e.message}")
                }
            }
        }
        listener = null
    }

    protected fun error(code: Int, msg: String?) = ErrorResult().also {
        it.code = code.toString()
        it.msg = msg
        it.serviceId = ASR_SERVICE_ID
    }

    companion object {
        const val ASR_SERVICE_ID = "asr"

        /** No Youdao app key is provisioned in this build, so the engine's own licence check decides. */
        private const val APP_KEY = ""

        /**
         * Only the part before '-' counts, so "zh-TW" maps to ZH. Null or any other language gives
         * null.
         */
        fun asrLang(code: String?): OfflineASR.Lang? = when (code?.substringBefore("-")) {
            "en" -> OfflineASR.Lang.EN
            "zh" -> OfflineASR.Lang.ZH
            "ja" -> OfflineASR.Lang.JA
            "ko" -> OfflineASR.Lang.KO
            "es" -> OfflineASR.Lang.ES
            "ru" -> OfflineASR.Lang.RU
            else -> null
        }

        /**
         * This is shared with OfflineOcr so both report START in the same shape, with the
         * request's pair and direction.
         */
        internal fun startResult(serviceId: String, request: BaseRequest) = StateResult().also {
            it.state = TranslateState.START
            it.serviceId = serviceId
            it.lanFrom = request.lanFrom
            it.lanTo = request.lanTo
            it.direction = request.direction
        }
    }
}
