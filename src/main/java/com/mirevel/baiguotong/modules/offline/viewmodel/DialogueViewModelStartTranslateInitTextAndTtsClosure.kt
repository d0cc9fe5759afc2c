/*
 * Rebuilds the text and speech engines from the given request, releasing any earlier ones first.
 * Unlike the edit path, it submits no text.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.base.BaseRequest

import kotlinx.coroutines.CoroutineScope

import velmevel.offline.translate.OfflineText
import velmevel.offline.translate.OfflineTts

internal class DialogueViewModelStartTranslateInitTextAndTtsClosure(
    private val model: DialogueViewModel,
    private val request: BaseRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        //初始化文字翻译功能
        model.offlineText?.releaseTranslator()
        model.offlineText = OfflineText()
        // Both engines report to the same model::onBaseResult handler.
        model.offlineText?.initTranslate(request, model::onBaseResult)

        // 初始化TTS
        model.offlineTts?.releaseTranslator()
        model.offlineTts = OfflineTts()
        model.offlineTts?.initTranslate(request, model::onBaseResult)
    }
}
