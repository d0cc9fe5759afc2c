/*
 * Saves a text correction. Like the comment-and-camera save, it reloads the stored row, but every
 * occurrence of errorContent in the stored source becomes correctContent before the detail is
 * updated and upDataSuccess is posted.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelSaveErrorCorrectionClosure(
    private val detail: RecordDetail?,
    private val errorContent: String,
    private val correctContent: String,
    private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detail?.apply {
            val recordDetail: RecordDetail? = if (recordID ==0L){
                DatabaseManager.db.recordDetailDao.checkRecordDetail(id)
            }else{
                DatabaseManager.db.recordDetailDao.checkRecordId(recordID)
            }
            // For example, source "helo, helo" with errorContent "helo" and correctContent "hello"
            // becomes "hello, hello".
            source = recordDetail?.source?.replace(errorContent,correctContent)
            target = recordDetail?.target
            DatabaseManager.db.recordDetailDao.update(this)
            model.upDataSuccess.postValue(true)
        }
    }
}
