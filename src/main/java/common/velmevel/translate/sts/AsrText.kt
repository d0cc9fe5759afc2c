/*
 * Chains speech recognition, text translation and speech synthesis into one speech-to-speech
 * translator. initTranslate stores the caller's request and listener, then gives each stage its
 * own private handler. Audio passed to translateSts goes to the recognizer. Each recognition
 * result starts a new partial or final StsResult and sends its text on for translation. Final
 * translations are passed to synthesis, and the handlers share finalResult, partialResult and
 * lastTextId. initTranslate must run before any audio arrives, because the handlers read the
 * lateinit request.
 */
package common.velmevel.translate.sts

import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.extension.toRequestBody
import common.velmevel.translate.model.TranslateToken
import common.velmevel.translate.net.ApiService
import common.velmevel.translate.net.BaseResp
import common.velmevel.translate.result.AsrResult
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.StsResult
import common.velmevel.translate.result.TextResult
import common.velmevel.translate.result.TtsResult

/**
 * Any of the three stages may be null; its calls are then skipped through the safe-call operator.
 */
class AsrText(val asr : ITranslate?, val text : ITranslate?, val tts : ITranslate?) : ITranslate() {
    private var listener: ((BaseResult) -> Unit)? = null
    private lateinit var request: BaseRequest
    override fun translateType(): TranslateType {
        return TranslateType.STS
    }
    private var finalResult : StsResult? = null
    private var partialResult : StsResult? = null
    /**
     * Holds the highest text result id seen so far, starting at 1.
     */
    private var lastTextId : Long = 1

    private fun onTtsResultListener(result: BaseResult): Unit {
        if (result is TtsResult) {
            // The audio is attached to the current final result, but the TtsResult itself is what
            // the listener receives.
            finalResult?.synthesize = result.audio
            listener?.invoke(result)
        }
    }

    private fun onTextResultListener(result: BaseResult): Unit {
        if (result is TextResult) {
            // An id older than the latest one may only complete the final result
            if (result.id.toLong() >= lastTextId) {
                lastTextId = result.id.toLong()
                if (result.partial == true) partialResult?.target = result.targets
                else finalResult?.target = result.targets
            } else {
                if (result.partial == true) return
                finalResult?.target = result.targets
            }

            if (result.partial == false) {
                // Only the first non-null target is spoken; nothing is spoken if targets holds
                // no non-null value.
                val spoken = result.targets?.entries?.firstNotNullOfOrNull { it.value }
                // A fresh timestamp string is used as the synthesis request id.
                if (spoken != null) tts?.translateTts(System.currentTimeMillis().toString(), spoken.toString())
            }
            // Every TextResult that gets here is forwarded, whether partial or final.
            listener?.invoke(result)
        }
    }

    private fun onAsrResultListener(result: BaseResult) : Unit {
        // State and error results pass straight through. Results of any other type, apart from
        // AsrResult, are ignored.
        if (result is StateResult || result is ErrorResult) listener?.invoke(result)
        else if (result is AsrResult) {
            if (result.partial) {
                // Each partial recognition result replaces the object, so any target set on the
                // previous partial result is discarded.
                partialResult = StsResult()
                partialResult!!.source = result.source
                partialResult?.target = null
                partialResult?.itemType = request.itemType
                partialResult?.lanFrom = request.lanFrom
                partialResult?.lanTo = request.lanTo
            } else {
                finalResult = StsResult()
                finalResult!!.source = result.source
                finalResult?.target = null
                finalResult?.itemType = request.itemType
                finalResult?.lanFrom = request.lanFrom
                finalResult?.lanTo = request.lanTo
            }
            // The partial flag is passed on, so the matching text result later updates
            // partialResult or finalResult.
            text?.translateText(System.currentTimeMillis().toString(), result.source, request.lanFrom, request.lanTo, result.partial);
        }
    }

    override suspend fun refreshTokens(translatorId: String, abilityId: String) {
        super.refreshTokens(translatorId, abilityId)

        // A failed call is only printed, so the existing tokens stay in use.
        try {
            val map : HashMap<String, Any> = hashMapOf();
            map["translatorId"] = translatorId
            map["abilityId"] = abilityId
            val result : BaseResp<TranslateToken> = ApiService.translateApi.refreshTranslateToken(map.toRequestBody())

            if (result.data != null) {
                // Each token is refreshed only when the response includes it.
                if (result.data!!.asrToken !=null) asr?.refreshToken(System.currentTimeMillis().toString(), result.data!!.asrToken!!)
                if (result.data!!.ttsToken !=null) tts?.refreshToken(System.currentTimeMillis().toString(), result.data!!.ttsToken!!)
                if (result.data!!.textToken !=null) text?.refreshToken(System.currentTimeMillis().toString(), result.data!!.textToken!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun translateSts(id: String, audio: ByteArray) {
        super.translateSts(id, audio)
        asr?.translateAsr(id, audio)
    }

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit): Unit {
        // The listener and request are assigned before the stages are set up, because the stage
        // handlers read both.
        this.listener = listener
        this.request = request
        asr?.initTranslate(request, ::onAsrResultListener);
        text?.initTranslate(request, ::onTextResultListener);
        tts?.initTranslate(request, ::onTtsResultListener);
    }
}
