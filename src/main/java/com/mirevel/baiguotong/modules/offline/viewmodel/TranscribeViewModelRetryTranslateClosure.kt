/*
 * Restarts or stops offline translation. Type 0 restarts for the session only while hasStart is
 * true, and any other type just stops.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class TranscribeViewModelRetryTranslateClosure(
    private val type: Int,
    private val viewModel: TranscribeViewModel,
    private val mSessionId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (type == 0) {
            // hasStart must hold a value, or the double-bang throws.
            if (!viewModel.hasStart.value!!) return
            viewModel.stopTranslate()
            viewModel.startTranslate(mSessionId)
        } else {
            viewModel.stopTranslate()
        }
    }
}
