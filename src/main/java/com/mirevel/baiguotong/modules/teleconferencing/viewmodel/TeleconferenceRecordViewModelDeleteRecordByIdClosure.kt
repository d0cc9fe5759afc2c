/*
 * Removes one conference record, or writes it back, and reports the outcome through the view
 * model's deleteSuccess flag. On a full delete, it first looks up the image spots stored under the
 * record's session id. It removes their files from disk, then their rows, and only then the record
 * row itself. Any exception along the way is caught and posted as false.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope

import java.io.File

internal class TeleconferenceRecordViewModelDeleteRecordByIdClosure(
    private val isAllDelete: Boolean,
    private val teleconferenceRecord: TeleconferenceRecord,
    private val viewModel: TeleconferenceRecordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // When isAllDelete is false, nothing is removed here. The record is saved as passed
            // in, and success is still reported as true.
            if (isAllDelete) {
                teleconferenceRecord.apply {
                    sessionId?.let {
                        val listSpot = DatabaseManager.db.imgSpotBeanDao.getListSpot(it)
                        listSpot?.forEach {
                            if (FileConvertUntil.isCheckFile(it.imgFilePath)) {
                                File(it.imgFilePath).delete()
                            }
                        }
                        listSpot?.let {
                            DatabaseManager.db.imgSpotBeanDao.deleteList(it)
                        }
                    }
                }
                DatabaseManager.db.teleconferenceRecordDao.deleteById(teleconferenceRecord.id)
            } else {
                DatabaseManager.db.teleconferenceRecordDao.save(teleconferenceRecord)
            }
            viewModel.deleteSuccess.postValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.deleteSuccess.postValue(false)
        }
    }
}
