/*
 * Coroutine body that delegates to the view model's initTts and ignores the scope it receives.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class TranscribeViewModelStartTranslateInitTtsClosure(private val viewModel: TranscribeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            viewModel.initTts()
    }
}
