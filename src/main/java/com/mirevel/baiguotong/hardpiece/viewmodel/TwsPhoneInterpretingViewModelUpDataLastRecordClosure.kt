/*
 * Closes out a session's last record if it was left partial. The newest detail row is marked
 * non-partial and saved, and the view model's lastId and lastPartial are set to match. A row with
 * source text but no target is then passed to modifyFinal.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class TwsPhoneInterpretingViewModelUpDataLastRecordClosure(
    private val sessionId: String, private val model: TwsPhoneInterpretingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //查询最后一条数据
        try {
            // No dispatcher switch is made here, so the queries run on the caller's context. Any
            // exception is printed and swallowed.
            val lastData = DatabaseManager.getDb()
                .recordDetailDao
                .checkLastData(sessionId)
            if(lastData != null && lastData.partial) {
                lastData.partial = false
                model.lastId = DatabaseManager.getDb().recordDetailDao.save(lastData)
                model.lastPartial = false
                if (lastData.source != null && lastData.source!!.isNotEmpty() &&
                    (lastData.target == null || lastData.target!!.isEmpty())
                ) {
                    model.modifyFinal(lastData, false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
