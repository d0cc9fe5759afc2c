package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.base.BaseRequest
import kotlinx.coroutines.CoroutineScope
import velmevel.offline.translate.OfflineAsr

/**
 * 启动同传
 * 用于启动离线同传服务
 * 
 * @param request 同传请求对象
 */
internal class RecognitionViewModelStartTranslateInitAsrClosure(
    private val viewModel: RecognitionViewModel,
    private val request: BaseRequest
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each start replaces any earlier OfflineAsr on the view model, so the callback below is tied
     * to this fresh instance.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.offlineAsr = OfflineAsr()
        // Init results go to the RecognitionViewModelStartTranslateAsrResultClosure callback, which
        // holds the view model so it can act on it.
        viewModel.offlineAsr?.initTranslate(request, RecognitionViewModelStartTranslateAsrResultClosure(viewModel))
    }
}
