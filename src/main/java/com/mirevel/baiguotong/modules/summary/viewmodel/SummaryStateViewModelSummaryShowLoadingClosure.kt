/*
 * When invoked, calls showLoading on the given model and ignores the scope it receives.
 */
package com.mirevel.baiguotong.modules.summary.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class SummaryStateViewModelSummaryShowLoadingClosure(
    private val model: SummaryStateViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.showLoading()
    }
}
