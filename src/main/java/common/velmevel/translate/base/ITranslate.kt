/*
 * Base class for translator engines. Each subclass reports its TranslateType and must implement
 * initTranslate, which receives a BaseRequest and a listener for BaseResult values. Every
 * operation other than those two has an empty default body, so a subclass overrides only the text,
 * OCR, speech or token calls it supports.
 */
package common.velmevel.translate.base

import android.graphics.Bitmap
import com.youdao.zhiyun.sdk.nmt.OfflineNMT
import common.velmevel.translate.result.BaseResult

abstract class ITranslate {
    /**
     * Uses the runtime subclass's name, so log tags name the concrete engine.
     */
    val TAG = this::class.java.simpleName
    var abilityId: String? = ""
    abstract fun translateType(): TranslateType
    abstract suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit)
    open fun translateText(id: String, source: String, lanFrom: String? = null,lanTo: String?= null, partial: Boolean? = false) {}

    /**
     * This only declares the error for Java callers. The default body never throws it.
     */
    @Throws(OfflineNMT.OfflineNMTError::class)
    open fun translateText(source: String, id: String) {}

    open fun translateText(source: String) {}

    open fun translateOcr(id: String, source: Bitmap, rotation: Int?) {}

    open fun translateAsr(id: String, audio: ByteArray) {}

    open fun translateTts(id: String, source: String, lanFrom: String? = null) {}

    open fun translateSts(id: String, audio: ByteArray) {}

    open fun translateSwitchLanguageSts(id: String, jsonStr: String) {}

    open fun translateSwitchLanguageAsr(id: String, jsonStr: String) {}

    open suspend fun refreshTokens(translatorId: String, abilityId: String) {}

    open fun refreshToken(id: String, token: String) {}

    suspend open fun releaseTranslator() {}
}
