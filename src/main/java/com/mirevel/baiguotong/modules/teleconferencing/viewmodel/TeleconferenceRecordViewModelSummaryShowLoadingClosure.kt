/*
 * Wraps viewModel.showLoading() as a suspend block so it can be launched like the other closures.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelSummaryShowLoadingClosure(
    private val viewModel: TeleconferenceRecordViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
    }
}
