/*
 * Works like the single-record delete but on a batch. For every record with a session id, it
 * deletes that session's image-spot files and rows, then removes all records with one list call.
 * Without isAllDelete, the list is saved instead. One deleteSuccess value is posted for the whole
 * batch, and it is false if anything threw.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import kotlinx.coroutines.CoroutineScope

import java.io.File

internal class TeleconferenceRecordViewModelDeleteRecordListClosure(
    private val isAllDelete: Boolean,
    private val list: List<TeleconferenceRecord>,
    private val viewModel: TeleconferenceRecordViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (isAllDelete) {
                // Records with a null session id skip the image cleanup but are still removed by
                // the list delete below.
                list.forEach {
                    it.sessionId?.let {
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
                DatabaseManager.db.teleconferenceRecordDao.deleteList(list)
            } else {
                DatabaseManager.db.teleconferenceRecordDao.saveList(list)
            }
            // Files and spot rows removed before an exception stay removed; the catch block only
            // posts false.
            viewModel.deleteSuccess.postValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.deleteSuccess.postValue(false)
        }
    }
}
