/*
 * Wraps an on-device ML Kit translator behind ITranslate and reports every outcome through one
 * stored callback. initTranslate must run first. It stores the listener and maps the request's
 * language tags to ML Kit languages. It then builds the client and emits a START state, or emits
 * an ErrorResult if a tag is missing or unsupported. The translateText overloads share that client
 * and listener and send a TextResult on success or an ErrorResult with code "1024" on failure.
 * releaseTranslator closes the client on the IO dispatcher.
 */
package velmevel.offline.translate

import android.util.Log
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.youdao.zhiyun.sdk.nmt.OfflineNMT
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.TextResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleOfflineText : ITranslate() {
    /**
     * Nullable until initTranslate gets two supported languages; it is only read once, to build
     * the client.
     */
    private var options: TranslatorOptions? = null
    /**
     * Lateinit: calling any translateText overload or releaseTranslator before a successful
     * initTranslate throws UninitializedPropertyAccessException, including after an
     * unsupported-language error.
     */
    lateinit var englishGermanTranslator: Translator
    /**
     * Assigned at the top of initTranslate before validation, so both error paths there and all
     * later async callbacks report through it.
     */
    lateinit var listener: (BaseResult) -> Unit

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        this.listener = listener
        val lanFrom = request.lanFrom
        val lanTo = request.lanTo

        // Both tags must be non-null and non-empty; otherwise no client is created and the else
        // branch reports the error.
        if (!lanFrom.isNullOrEmpty() && !lanTo.isNullOrEmpty()) {
            // "zh-CN" is turned into "zh" before the lookup. fromLanguageTag returns null for tags
            // ML Kit does not support; that case is reported as an error below.
            val lanFrom2 = if (request.lanFrom == "zh-CN") {
                TranslateLanguage.fromLanguageTag("zh")
            } else {
                TranslateLanguage.fromLanguageTag(lanFrom)
            }
            val lanTo2 = if (request.lanTo == "zh-CN") {
                TranslateLanguage.fromLanguageTag("zh")
            } else {
                TranslateLanguage.fromLanguageTag(lanTo)
            }
            // An unsupported tag yields null here, so the error is sent and the client stays
            // unset.
            if (lanFrom2 == null || lanTo2 == null) {
                val result = ErrorResult()
                result.code = "1024"
                result.serviceId = "google"
                listener(result)
                return
            }
            options = TranslatorOptions.Builder()
                .setSourceLanguage(lanFrom2!!)
                .setTargetLanguage(lanTo2!!)
                .build()
            // START is emitted only after the client exists, so callers can treat it as the signal
            // that translateText may be called.
            englishGermanTranslator = Translation.getClient(options!!)
            val result = StateResult()
            result.state = TranslateState.START
            result.serviceId = "google"
            listener(result)
        } else {
            val result = ErrorResult()
            result.code = "1024"
            result.serviceId = "google"
            this.listener(result)
        }
    }

    /**
     * Results are delivered asynchronously through the listener; id, lanFrom and lanTo are echoed
     * back so callers can match each result to its request.
     */
    override fun translateText(id: String, source: String, lanFrom: String?, lanTo: String?, partial: Boolean?) {
        super.translateText(id, source, lanFrom, lanTo, partial)
        Log.d("离线文本翻译", "source=$source;;lanFrom==$lanFrom;;lanTo==$lanTo")
        englishGermanTranslator.translate(source).addOnSuccessListener {
            Log.d("离线文本翻译", "source=$source")
            val map: MutableMap<String, String> = HashMap()
            // lanTo must be non-null here, or the success callback throws. For example, lanTo "de"
            // and output "Hallo" give targets {"de": "Hallo"}.
            map[lanTo!!] = it
            val result = TextResult()
            result.id = id
            result.lanFrom = lanFrom
            result.lanTo = lanTo
            result.source = source
            result.targets = map
            // The single target comes from the Youdao offline engine, not from the ML Kit result
            val singleTarget = OfflineNMT.translate(source)
            result.singleTarget = singleTarget
            listener(result)
            Log.d("离线文本翻译", "翻译结果--translateText: $result")
        }.addOnFailureListener {
            Log.d("离线文本翻译", ": 错误信息-->" + it.message)
            val result = ErrorResult()
            result.code = "1024"
            result.serviceId = "google"
            listener(result)
        }
    }

    /**
     * Sets only source and singleTarget, with no id, so concurrent results can be told apart only
     * by their source text.
     */
    override fun translateText(source: String) {
        englishGermanTranslator.translate(source).addOnSuccessListener {
            Log.d("离线文本翻译", "source=$source")
            val result = TextResult()
            result.source = source
            result.singleTarget = it
            listener(result)
            Log.d("离线文本翻译", "translateText: source==$source;;singleTarget==$it")
        }.addOnFailureListener {
            Log.d("离线文本翻译", ": 错误信息-->" + it.message)
            val result = ErrorResult()
            result.code = "1024"
            result.serviceId = "google"
            listener(result)
        }
    }

    /**
     * Same as the one-argument overload, but the result carries the id for matching.
     */
    override fun translateText(source: String, id: String) {
        englishGermanTranslator.translate(source).addOnSuccessListener {
            Log.d("离线文本翻译", "source=$source")
            val result = TextResult()
            result.source = source
            result.id = id
            result.singleTarget = it
            listener(result)
            Log.d("离线文本翻译", "translateText: source==$source;;singleTarget==$it")
        }.addOnFailureListener {
            Log.d("离线文本翻译", ": 错误信息-->" + it.message)
            val result = ErrorResult()
            result.code = "1024"
            result.serviceId = "google"
            listener(result)
        }
    }

    override fun translateType(): TranslateType {
        return TranslateType.GOOGLE_TEXT
    }

    /**
     * The base release runs before the client is closed. close runs on the IO dispatcher, and this
     * call suspends until it finishes.
     */
    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        withContext(Dispatchers.IO) {
            englishGermanTranslator.close()
        }
    }
}
