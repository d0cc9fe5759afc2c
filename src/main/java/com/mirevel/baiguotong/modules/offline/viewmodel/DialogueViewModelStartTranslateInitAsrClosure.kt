package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.base.BaseRequest

import kotlinx.coroutines.CoroutineScope

import velmevel.offline.translate.OfflineAsr

internal class DialogueViewModelStartTranslateInitAsrClosure(
    private val model: DialogueViewModel,
    private val request: BaseRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any engine an earlier start left here is released before the new one replaces it.
        model.offlineAsr?.releaseTranslator()
        model.offlineAsr = OfflineAsr()
        model.offlineAsr?.initTranslate(request, model::onBaseResult)
    }
}
