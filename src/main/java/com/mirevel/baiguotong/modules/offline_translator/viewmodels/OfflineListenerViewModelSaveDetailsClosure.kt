/*
 * Saves one finished offline dialogue line as a RecordDetail tagged DIALOGUE_OFFLINE with partial
 * set to false, and keeps the id from the last save in model.lastId.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class OfflineListenerViewModelSaveDetailsClosure(
    private val target: String,
    private val source: String,
    private val mSessionId: String,
    private val sourceState: Int, private val fromCode: String?, private val toCode: String?,
    private val model: OfflineListenerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recordDetail = RecordDetail()
        recordDetail.target = target
        recordDetail.source = source
        recordDetail.sessionId = mSessionId
        recordDetail.sourceState = sourceState
        recordDetail.lxService = "DIALOGUE_OFFLINE"
        recordDetail.fromLanSpeechCode = fromCode
        recordDetail.toLanSpeechCode = toCode
        recordDetail.partial = false

        // A lastId of 0 means nothing has been saved yet; otherwise the new detail reuses that id.
        // For example, after a save returns 5, the next detail is saved with id 5, and the value
        // save returns becomes lastId again.
        if (model.lastId == 0L){
            model.lastId= DatabaseManager.db.recordDetailDao.save(recordDetail)
        }else{
            recordDetail.id = model.lastId
            model.lastId = DatabaseManager.db.recordDetailDao.save(recordDetail)
        }
    }
}
