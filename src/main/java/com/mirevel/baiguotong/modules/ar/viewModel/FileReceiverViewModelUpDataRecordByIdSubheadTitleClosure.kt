/*
 * Writes the given title as the subhead of the teleconference record with the given id. The write
 * runs in whatever coroutine context the caller runs it in.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class FileReceiverViewModelUpDataRecordByIdSubheadTitleClosure(
    private val id: Long,
    private val title: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            // Any exception thrown by the DAO here is not caught and reaches the caller.
            DatabaseManager.db.teleconferenceRecordDao.updateSubheadTitle(
              id,title
            )
        }
}
