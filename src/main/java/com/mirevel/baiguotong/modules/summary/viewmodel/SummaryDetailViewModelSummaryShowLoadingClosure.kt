/*
 * Calls showLoading on the given SummaryDetailViewModel when run as a suspend coroutine-scope
 * block.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class SummaryDetailViewModelSummaryShowLoadingClosure(
    private val viewModel: SummaryDetailViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
    }
}
