package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.base.BaseRequest

import kotlinx.coroutines.CoroutineScope

import velmevel.offline.translate.OfflineAsr

internal class DialogueViewModelStartTranslateInitAsrClosure(
    private val model: DialogueViewModel,
    private val request: BaseRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new engine replaces the old one here without releasing the previous instance.
        model.offlineAsr = OfflineAsr()
        model.offlineAsr?.initTranslate(request, model::onBaseResult)
    }
}
