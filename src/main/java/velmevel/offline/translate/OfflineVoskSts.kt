/*
 * Runs offline speech recognition with Vosk and translates each recognized phrase on the device
 * with ML Kit, sending every outcome to one listener callback. initTranslate must run first: it
 * loads the model, replaces any earlier recognizer, speech service and translator, starts
 * listening, and builds a translator for the requested language pair. Vosk then calls
 * recognitionListener, which reads the JSON text, drops empty or repeated text, and passes it to
 * translateSource. translateSource reports an StsResult or an ErrorResult. releaseTranslator stops
 * and closes everything and clears the listener and request, so any callbacks still pending stop
 * reporting.
 */
package velmevel.offline.translate

import android.util.Log
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.StsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.vosk.Model
import org.vosk.Recognizer
import org.vosk.android.RecognitionListener
import org.vosk.android.SpeechService
import java.io.IOException

class OfflineVoskSts : ITranslate() {
    /**
     * Loaded from request.voskFilePath on every initTranslate call, and closed and set to null in
     * releaseTranslator.
     */
    var model: Model? = null
    var options: TranslatorOptions? = null
    /**
     * Receives the START state, errors and translations. It is null after releaseTranslator, so
     * the translation callbacks reach it through a safe call.
     */
    var listener: ((BaseResult) -> Unit)? = null
    /**
     * The request from the latest initTranslate call. Recognition callbacks dereference it with !!
     * but only while speechService is non-null, and speechService starts listening only after this
     * field is set.
     */
    var newResquest: BaseRequest? = null
    var englishGermanTranslator: Translator? = null
    /**
     * Set to true as soon as the translator client is built and its model download is requested,
     * before that download finishes. Set to false when a language tag is missing or unsupported.
     */
    var nmtInit = false
    var speechService: SpeechService? = null
    var rec: Recognizer? = null

    override fun translateType(): TranslateType {
        return TranslateType.GOOGLE_AND_ASR
    }

    /**
     * partialText and finalText hold the last partial and final text that were forwarded, so the
     * same text is not translated twice in a row.
     */
    var partialText = ""
    var finalText = ""

    override suspend fun initTranslate(
        request: BaseRequest,
        listener: ((BaseResult) -> Unit)
    ) {
        this.listener = listener
        newResquest = request
        // Loading the model and tearing down the old objects run on the IO dispatcher, and the
        // START and error results below are delivered to the listener from that thread.
        withContext(Dispatchers.IO) {
            try {
                // A failed load only prints the trace and leaves model null, so no recognizer
                // is created below.
                model?.close()
                model = null
                model = Model(request.voskFilePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The speech service is stopped and shut down before the recognizer it feeds is
            // closed. The translator is closed after that.
            try {
                speechService?.stop()
                speechService?.shutdown()
                options = null
                speechService = null
                rec?.close()
                rec = null
                englishGermanTranslator?.close()
                englishGermanTranslator = null
                // Pauses for one second after the old objects are released and before the new
                // recognizer and service are created.
                Thread.sleep(1000)

                model?.let {
                    // Recognizer and SpeechService must use the same sample rate, 16000 Hz; if the
                    // model fails to load, neither is created and an error is reported instead.
                    rec = Recognizer(it, 16000.0f);
                    speechService = SpeechService(rec, 16000.0f);
                    speechService?.startListening(recognitionListener)
                }
                // A running speechService is reported as a START state, and a missing one as an
                // error. Both results carry serviceId "vosk".
                if (speechService != null) {
                    val result = StateResult()
                    result.state = TranslateState.START
                    result.serviceId = "vosk"
                    listener.invoke(result)
                } else {
                    val result = ErrorResult()
                    result.serviceId = "vosk"
                    listener.invoke(result)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                val result = ErrorResult()
                result.serviceId = "vosk"
                listener.invoke(result)
            }
            // "zh-CN" is shortened to "zh" before the ML Kit lookup. For example, lanFrom "zh-CN"
            // with lanTo "en" is looked up as "zh" and "en". A missing tag or an unsupported tag
            // gives error code 1024 with serviceId "google", even when speech recognition has
            // already started.
            var lanFromInit = request.lanFrom
            var lanToInit = request.lanTo
            if (!lanFromInit.isNullOrEmpty() && !lanToInit.isNullOrEmpty()) {
                if (lanFromInit == "zh-CN") lanFromInit = "zh"
                if (lanToInit == "zh-CN") lanToInit = "zh"
                Log.d(TAG, "lanFromInit ==$lanFromInit;;lanToInit ==$lanToInit");
                val lan1 = TranslateLanguage.fromLanguageTag(lanFromInit)
                val lan2 = TranslateLanguage.fromLanguageTag(lanToInit)
                if (lan1 == null || lan2 == null) {
                    val result = ErrorResult()
                    nmtInit = false
                    result.serviceId = "google"
                    result.code = "1024"
                    listener.invoke(result)
                    return@withContext
                }

                // fromLanguageTag returns null for an unsupported tag; that case is reported
                // above, so both languages are set here.
                options =
                    TranslatorOptions.Builder()
                        .setSourceLanguage(lan1!!)
                        .setTargetLanguage(lan2!!)
                        .build()
                englishGermanTranslator =
                    Translation.getClient(options!!)
                //将下载的模型加入到ml kit中
                val conditions = DownloadConditions.Builder().build()
                // The download runs asynchronously, and only a failure is reported, as code 500
                // with serviceId "voskGoogle". nmtInit below is set without waiting for the
                // download.
                englishGermanTranslator?.downloadModelIfNeeded(conditions)
                    ?.addOnSuccessListener { v ->
                        Log.d("翻译语言-->", "模型下载成功")
                    }
                    ?.addOnFailureListener { exception ->
                        Log.d("翻译语言", "模型下载失败开始回调重启: " + exception.message)
                        var result = ErrorResult()
                        result.serviceId = "voskGoogle"
                        result.code = "500"
                        listener.invoke(result)
                    }
                nmtInit = true;
            } else {
                val result = ErrorResult()
                nmtInit = false
                result.serviceId = "google"
                result.code = "1024"
                listener.invoke(result)
            }
        }
    }

    /**
     * The body is empty. Audio reaches the recognizer through the SpeechService started in
     * initTranslate.
     */
    override fun translateSts(id: String, audio: ByteArray) {

    }

    val recognitionListener: RecognitionListener = object : RecognitionListener {
        override fun onPartialResult(s: String?) {
            // Vosk sends partial hypotheses as JSON such as {"partial":"hello wor"}. getString
            // throws if the key is absent.
            var partial = if (s != null) {
                val jsonObject: JSONObject = JSONObject(s);
                jsonObject.getString("partial")
            } else {
                null
            }
            // Text is forwarded only when it is non-empty, differs from the last partial, and the
            // service still exists. Both reinitialisation and release set speechService to null.
            if (partial != null && partial.length != 0 && partial != partialText && speechService!=null) {
                Log.d(TAG, "此时得partial:" + partial)
                partialText = partial
                translateSource(partial, true, newResquest!!,partial)
            }
        }

        override fun onResult(s: String?) {
            // Completed utterances arrive under the "text" key, for example {"text":"hello
            // world"}, and are translated with partial = false.
            var text = if (s != null) {
                val jsonObject: JSONObject = JSONObject(s);
                jsonObject.getString("text")
            } else {
                null
            }
            if (text != null && text.length != 0 && speechService!=null) {
                if(text!=finalText){
                    Log.d(TAG, "此时得final:" + text)
                    finalText = text;
                    translateSource(text, false, newResquest!!,text)
                }

            }
        }

        // Left empty, so only onResult drives final translations.
        override fun onFinalResult(s: String?) {
        }

        override fun onError(e: Exception) {
            Log.d(TAG, "onError")
        }

        override fun onTimeout() {
            Log.d(TAG, "onTimeout")
        }
    }


    /**
     * 使用google翻译文本
     * @input source 源到文本
     * */
    private fun translateSource(
        source: String,
        partial: Boolean,
        request: BaseRequest,
        tex: String
    ) {
        // Translation is asynchronous. On success the target map is keyed by request.lanTo: for
        // example, lanTo "de" and translated text "Hallo" give target {"de":"Hallo"}. If the
        // translator was closed between the null check and the call, the resulting
        // IllegalStateException is only logged.
        if (englishGermanTranslator != null) {
            try {
                englishGermanTranslator?.translate(tex)?.addOnSuccessListener { v ->
                    val result = StsResult()
                    val map: MutableMap<String, String> = mutableMapOf()
                    map.put(request.lanTo!!, v)
                    result.source = source
                    result.target = map
                    result.partial = partial
                    result.lanFrom = request.lanFrom
                    result.lanTo = request.lanTo
                    result.itemType = request.itemType
                    this.listener?.invoke(result)

                }?.addOnFailureListener { exception ->
                    Log.e(TAG, "翻译错误: ${exception.message}")
                    // A failed translation is reported as code 1024 with serviceId "google", but
                    // only if the listener has not already been cleared by releaseTranslator.
                    listener?.let {
                        val result = ErrorResult()
                        result.code = "1024"
                        result.serviceId = "google"
                        it.invoke(result)
                    }
                }
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Translator 已被关闭，无法翻译")
            }
        } else {
            Log.e(TAG, "Translator 已被关闭，无法翻译")
        }
    }


    fun isYdLan(s: String): Boolean {
        // Returns true only for the exact strings "zh-CN" and "en".
        return s == "zh-CN" || s == "en"
    }

    /**
     * Every step sits in one try block, so the first exception is logged and the steps after it
     * are skipped. Clearing the listener makes any ML Kit callbacks still pending skip their
     * reporting.
     */
    override suspend fun releaseTranslator() {
        super.releaseTranslator()
        Log.d(TAG, "releaseTranslator: 开始释放翻译资源...")
        // 在Main线程执行资源释放
        withContext(Dispatchers.Main) {
            try {
                // 停止语音识别服务
                speechService?.stop()
                speechService?.shutdown()
                speechService = null

                // 清理语音识别器
                rec?.close()
                rec = null

                // 清理翻译器
                englishGermanTranslator?.close()
                englishGermanTranslator = null

                // 清理模型
                model?.close()
                model = null

                // 清理其他资源
                listener = null
                newResquest = null

                // 触发GC
                System.gc()

            } catch (e: Exception) {
                Log.e(TAG, "释放资源异常: ${e.message}")
            }
            Log.d(TAG, "releaseTranslator: 释放完成")
        }
    }
}
