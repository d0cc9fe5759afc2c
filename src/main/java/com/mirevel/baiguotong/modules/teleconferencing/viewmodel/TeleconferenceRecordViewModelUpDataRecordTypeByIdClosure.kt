package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Sets the type (local, uploaded, pending...) of a record.
 */
internal class TeleconferenceRecordViewModelUpDataRecordTypeByIdClosure(
    private val id: Long,
    private val recordType: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        upDataRecordTypeById(id, recordType)
    }
}
