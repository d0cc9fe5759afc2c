package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Attaches the recordings found under path to their records.
 */
internal class TeleconferenceRecordViewModelUpDataRecordClosure(
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        upDataRecord(path)
    }
}
