/*
 * Builds one translation engine from a supplier and a request: it fills a Payload from the
 * supplier's first local provider or first remote server entry, then picks a constructor by the
 * supplier's type string and the payload's channel. Remote entries always carry the ITour channel,
 * while local ones take theirs from the provider name. A local STS supplier with several providers
 * becomes an AsrText made of per-ability text engines. Unknown types or channels yield null.
 */
package common.velmevel.translate

import common.velmevel.translate.asr.ITourAsr
import common.velmevel.translate.asr.MicroSoftAsr
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.ITranslate
import common.velmevel.translate.model.Channel
import common.velmevel.translate.model.Payload
import common.velmevel.translate.model.Provider
import common.velmevel.translate.model.ServerInfo
import common.velmevel.translate.model.TranslatorSupplier
import common.velmevel.translate.ocr.ITourOcr
import common.velmevel.translate.sts.AsrText
import common.velmevel.translate.sts.ITourSts
import common.velmevel.translate.sts.MicroSoftSts
import common.velmevel.translate.text.MicroSoftText
import common.velmevel.translate.tts.MicroSoftTts

internal object Dispatch {

    /**
     * An empty provider or server list makes get(0) throw IndexOutOfBoundsException; a null list
     * fills the payload from null, leaving its source fields blank.
     */
    fun dispatchTranslate(supplier: TranslatorSupplier, params: BaseRequest): ITranslate? {

        val payload = Payload()

        // fixme: 默认创建的ITour那么取第一个，之后需要处理多个ITour类型
        if (supplier.local) {
            createPayload(payload, supplier.providerList?.get(0), supplier, params)
        } else {
            // fixme: 默认创建的ITour那么取第一个，之后需要处理多个ITour类型
            createPayload(payload, supplier.serverInfoList?.get(0), supplier, params)
        }

        // With a remote supplier the channel is ITour, so TEXT and TTS return null while ASR, OCR
        // and STS get the ITour engines.
        return when (supplier.type) {
            "ASR" -> getAsrTranslate(payload, params)
            "TEXT" -> getTextTranslate(payload, params)
            "OCR" -> getOcrTranslate(payload, params)
            "TTS" -> getTtsTranslate(payload, params)
            "STS" -> {
                // STS类型需要区分本地离线还是在线
                return if (supplier.local) {
                    val providerList = supplier.providerList
                    if (providerList == null) {
                        null
                    } else if (providerList.size > 1) {
                        var asrText: ITranslate? = null
                        var textAsr: ITranslate? = null
                        var textText: ITranslate? = null
                        // Every provider refills the same payload object before its engine is
                        // built; ids other than 1, 2 and 3 are skipped, a repeated id keeps the
                        // last engine, and a missing or non-Microsoft ability leaves its slot
                        // null.
                        providerList.forEach {
                            when (it.abilityId) {
                                "1" -> textText = getTextTranslate(createPayload(payload, it, supplier, params), params)
                                "2" -> textAsr = getTextTranslate(createPayload(payload, it, supplier, params), params)
                                "3" -> asrText = getTextTranslate(createPayload(payload, it, supplier, params), params)
                            }
                        }
                        // Passes the engines for ids 1, 3 and 2, in that order.
                        AsrText(textText, asrText, textAsr)
                    } else {
                        getStsTranslate(payload, params)
                    }
                } else {
                    getStsTranslate(payload, params)
                }
            }
            else -> null
        }
    }

    /**
     * The language pair comes from the request, not the server entry; a null server leaves ability
     * id, host, port, uri and protocol as empty strings, and metaData keeps the Payload default.
     */
    private fun createPayload(
        payload: Payload,
        serverInfo: ServerInfo?,
        supplier: TranslatorSupplier,
        params: BaseRequest
    ): Payload {
        payload.lanFrom = params.lanFrom ?: ""
        payload.lanTo = params.lanTo ?: ""
        payload.translatorId = supplier.translatorId
        payload.serviceContextId = params.serviceContextId ?: ""
        payload.channel = Channel.ITour.apply { }
        payload.abilityId = serverInfo?.abilityId ?: ""
        payload.lxService = params.tzService.toString()
        payload.host = serverInfo?.host ?: ""
        payload.port = serverInfo?.port?.toString() ?: ""
        payload.uri = serverInfo?.uri ?: ""
        payload.userId = params.userId
        payload.protocol = serverInfo?.protocol ?: ""
        return payload
    }

    /**
     * Language pair, channel and metadata come from the provider; a null provider or unmatched
     * supplier name leaves the channel null, which every engine picker maps to null.
     */
    private fun createPayload(
        payload: Payload,
        provider: Provider?,
        supplier: TranslatorSupplier,
        params: BaseRequest
    ): Payload {
        payload.lanFrom = provider?.lanFrom ?: ""
        payload.lanTo = provider?.lanTo ?: ""
        payload.translatorId = supplier.translatorId
        payload.serviceContextId = params.serviceContextId ?: ""
        payload.channel = getChannel(provider?.supplier)
        payload.metaData = provider?.metaData ?: ""
        payload.userId = params.userId
        payload.abilityId = provider?.abilityId ?: ""
        payload.lxService = params.tzService.toString()
        return payload
    }

    /**
     * Only Microsoft has a text engine; the local STS path calls this once per ability.
     */
    private fun getTextTranslate(payload: Payload, params: BaseRequest): ITranslate? {
        return when (payload.channel) {
            Channel.Microsoft -> MicroSoftText(payload, params)
            else -> null
        }
    }

    private fun getTtsTranslate(payload: Payload, params: BaseRequest): ITranslate? {
        return when (payload.channel) {
            Channel.Microsoft -> MicroSoftTts(payload, params)
            else -> null
        }
    }

    private fun getStsTranslate(payload: Payload, params: BaseRequest): ITranslate? {
        return when (payload.channel) {
            Channel.Microsoft -> MicroSoftSts(payload, params)
            Channel.ITour -> ITourSts(payload, params)
            else -> null
        }
    }

    private fun getAsrTranslate(payload: Payload, params: BaseRequest): ITranslate? {
        return when (payload.channel) {
            Channel.Microsoft -> MicroSoftAsr(payload, params)
            Channel.ITour -> ITourAsr(payload, params)
            else -> null
        }
    }

    private fun getOcrTranslate(payload: Payload, params: BaseRequest): ITranslate? {
        return when (payload.channel) {
            Channel.ITour -> ITourOcr(payload, params)
            else -> null
        }
    }

    /**
     * Matching is exact and case-sensitive, so "microsoft" gives null just like an empty or null
     * name.
     */
    private fun getChannel(channel: String?): Channel? {
        return if (channel.isNullOrEmpty()) null
        else {
            when (channel) {
                "Youdao" -> Channel.Youdao
                "Baidu" -> Channel.Baidu
                "ITour" -> Channel.ITour
                "Microsoft" -> Channel.Microsoft
                "Aliyun" -> Channel.Aliyun
                else -> null
            }
        }

    }

}
