/*
 * Sends a saved translation result to the record handler for its runtime type. STS results also
 * pass the TTS engine, the synth flag and the target code; ASR and text results pass only the
 * session id and time.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import common.velmevel.translate.result.AsrResult
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.StsResult
import common.velmevel.translate.result.TextResult

import velmevel.offline.translate.OfflineTts

/**
 * 保存语音记录
 */
fun OfflineTranscribeViewModels.saveRecordDetailResult(
    bean: BaseResult?,
    sessionId: String,
    time: Long,
    offlineTtsUse: OfflineTts?,
    synthText: Boolean,
    textToCode: String
) {
    // A null bean, or any BaseResult subtype not listed here, matches no branch, so nothing is
    // saved.
    when (bean) {
        is StsResult -> {
            processStsResult(bean, sessionId, time, offlineTtsUse, synthText, textToCode)
        }

        is AsrResult -> {
            processAsrResult(bean, sessionId, time)
        }

        is TextResult -> {
            processGoogleTextResult(bean, sessionId, time)
        }
    }
}
