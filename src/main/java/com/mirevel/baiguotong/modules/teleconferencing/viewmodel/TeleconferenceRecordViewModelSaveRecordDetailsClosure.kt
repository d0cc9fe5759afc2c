/*
 * Saves the given record as it stands through teleconferenceRecordDao.save and posts nothing, so
 * any shown list changes only on a later load.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelSaveRecordDetailsClosure(
    private val teleconferenceRecord: TeleconferenceRecord,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DatabaseManager.db.teleconferenceRecordDao.save(teleconferenceRecord)
    }

}
