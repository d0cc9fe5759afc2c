package com.mirevel.baiguotong.modules.teleconferencing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hands the group edit work for the given position to the IO dispatcher.
internal class TeleconferenceRecordActivityShowGroupEditDeleteClosure(
    private val activity: TeleconferenceRecordActivity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The caller suspends until the IO block finishes, and the rest of the caller's coroutine
     * stays on its own dispatcher. Any exception from the block is rethrown here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, TeleconferenceRecordActivityShowGroupEditDeleteOrMoveClosure(activity, position))
    }
}
