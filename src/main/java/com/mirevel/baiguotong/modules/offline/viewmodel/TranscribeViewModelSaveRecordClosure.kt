/*
 * Builds a teleconference record for the offline session from the view model's language pair, file
 * and service, then saves it through the record DAO.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

import kotlinx.coroutines.CoroutineScope

internal class TranscribeViewModelSaveRecordClosure(
    private val mSessionId: String,
    private val viewModel: TranscribeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = TeleconferenceRecord().apply {
            this.id = 0
            this.sessionId = mSessionId
            this.lxService = "OFFLINE"
            // Throws if lanFrom or lanTo has no value.
            this.lanFrom = viewModel.lanFrom.value!!.code.toString()
            this.lanTo = viewModel.lanTo.value!!.code.toString()
            // filePath is null when the view model has no file.
            this.filePath = viewModel.file?.absolutePath
            this.subtype = viewModel.mService.name
            // createTime holds epoch milliseconds as a decimal string.
            this.createTime = System.currentTimeMillis().toString()
        }
        DatabaseManager.db.teleconferenceRecordDao.save(item)
    }

}
