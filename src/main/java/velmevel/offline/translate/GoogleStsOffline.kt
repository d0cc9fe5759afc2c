/*
 * Recognition is inherited from OfflineAsr. initTranslate builds an on-device translator for the
 * pair before the parent starts the speech engine, so a translator exists by the time recognised
 * text reaches onText. Both final and partial text are translated asynchronously and come back as
 * StsResult or ErrorResult. releaseTranslator closes the translator before the parent stops the
 * engine.
 */
package velmevel.offline.translate

import android.util.Log
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StsResult

/**
 * Offline speech translation for pairs the Youdao text engine lacks: speech is recognised by the
 * Youdao ASR engine and translated by the ML Kit on-device translator.
 */
class GoogleStsOffline : OfflineAsr() {
    private var translator: Translator? = null

    override fun translateType(): TranslateType = TranslateType.GOOGLE_AND_ASR

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        // ML Kit names Chinese "zh"; an unsupported language leaves no translator.
        val from = TranslateLanguage.fromLanguageTag(request.lanFrom?.substringBefore("-") ?: "")
        // Only the language part is used, so "zh-CN" becomes "zh". A null code becomes "", and an
        // unknown tag yields null.
        val to = TranslateLanguage.fromLanguageTag(request.lanTo?.substringBefore("-") ?: "")
        if (from == null || to == null) {
            // The parent's init is skipped, so started stays false and later audio is ignored.
            listener(ErrorResult().also { it.code = "1024"; it.serviceId = "google" })
            return
        }
        translator = Translation.getClient(
            TranslatorOptions.Builder().setSourceLanguage(from).setTargetLanguage(to).build()
        )
        super.initTranslate(request, listener)
    }

    override fun translateSts(id: String, audio: ByteArray) {
        translateAsr(id, audio)
    }

    override fun onText(id: String, text: String, partial: Boolean) {
        val request = request ?: return
        // If the translator is null, nothing is delivered. The listener is read when the callback
        // fires, so results that arrive after release find it null and are dropped.
        translator?.translate(text)?.addOnSuccessListener { target ->
            val result = StsResult()
            result.id = id
            result.serviceId = "google"
            result.source = text
            result.partial = partial
            result.lanFrom = request.lanFrom
            result.lanTo = request.lanTo
            result.itemType = request.itemType
            // The key is the full lanTo, for example "zh-CN", not the shortened code.
            result.target = mapOf((request.lanTo ?: "") to target)
            listener?.invoke(result)
        }?.addOnFailureListener {
            Log.e(TAG, "onText: ${it.message}")
            listener?.invoke(ErrorResult().also { e -> e.code = "1024"; e.serviceId = "google" })
        }
    }

    override suspend fun releaseTranslator() {
        translator?.close()
        translator = null
        super.releaseTranslator()
    }
}
