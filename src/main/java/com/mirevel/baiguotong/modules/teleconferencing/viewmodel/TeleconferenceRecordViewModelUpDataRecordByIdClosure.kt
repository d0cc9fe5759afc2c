package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Renames a record (and sets its type when one is given).
 */
internal class TeleconferenceRecordViewModelUpDataRecordByIdClosure(
    private val recordType: String?,
    private val id: Long,
    private val title: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        upDataRecordById(recordType, id, title)
    }
}
