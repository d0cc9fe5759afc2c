package com.mirevel.baiguotong.modules.ar.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the record update for the given id and title on the IO dispatcher
internal class FileReceiverViewModelUpDataRecordByIdClosure(
    private val id: Long,
    private val title: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the block runs in withContext, so the caller suspends until
     * the IO work finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, FileReceiverViewModelUpDataRecordByIdSubheadTitleClosure(id, title))
    }
}
