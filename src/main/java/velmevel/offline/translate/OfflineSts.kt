package velmevel.offline.translate

import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.TranslateType
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.StsResult

/**
 * Offline speech translation with the Youdao engines: speech fed to translateSts is recognised by
 * the ASR engine and each text is translated by the NMT engine, giving StsResult. Both engines
 * report their START, so both packs get activated.
 */
class OfflineSts : OfflineAsr() {
    private val text = OfflineText()

    override fun translateType(): TranslateType = TranslateType.STS

    override suspend fun initTranslate(request: BaseRequest, listener: (BaseResult) -> Unit) {
        // The text engine reports its own START or error; its translations are made in onText.
        text.initTranslate(request, listener)
        super.initTranslate(request, listener)
    }

    override fun translateSts(id: String, audio: ByteArray) {
        translateAsr(id, audio)
    }

    override fun onText(id: String, text: String, partial: Boolean) {
        val target = this.text.translateTextSync(text) ?: return
        val result = StsResult()
        result.id = id
        result.serviceId = "sts"
        result.source = text
        result.partial = partial
        result.lanFrom = request?.lanFrom
        result.lanTo = request?.lanTo
        result.itemType = request?.itemType ?: 0
        result.target = mapOf((request?.lanTo ?: "") to target)
        listener?.invoke(result)
    }

    override suspend fun releaseTranslator() {
        text.releaseTranslator()
        super.releaseTranslator()
    }
}
