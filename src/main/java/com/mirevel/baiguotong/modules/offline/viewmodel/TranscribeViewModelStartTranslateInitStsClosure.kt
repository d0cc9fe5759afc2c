/*
 * Initializes the offline engine by putting a new OfflineSts on the view model, then calling
 * initTranslate with the request and the view model's onBaseResult as the result callback.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import common.velmevel.translate.base.BaseRequest

import kotlinx.coroutines.CoroutineScope

import velmevel.offline.translate.OfflineSts

/**
 * 初始化引擎
 */
internal class TranscribeViewModelStartTranslateInitStsClosure(
    private val viewModel: TranscribeViewModel,
    private val request: BaseRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.offlineSts = OfflineSts()
        viewModel.offlineSts?.initTranslate(request, viewModel::onBaseResult)

    }

}
