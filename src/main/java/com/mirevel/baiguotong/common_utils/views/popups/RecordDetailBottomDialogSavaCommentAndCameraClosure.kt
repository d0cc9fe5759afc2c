/*
 * Reloads the stored copy of a record detail, puts its stored source and target back onto the
 * given detail, and saves it. It then refreshes the dialog's clicked row and passes the saved
 * detail to the listener.
 */
package com.mirevel.baiguotong.common_utils.views.popups

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecordDetailBottomDialogSavaCommentAndCameraClosure(
    private val detail: RecordDetail?,
    private val isCategory: Boolean,
    private val dialog: RecordDetailBottomDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null detail returns at once, with no database or UI work.
        val d = detail ?: return
        // Restore source and target from the stored record before saving.
        val old = if (isCategory) {
            // When isCategory is set, the lookup is by recordID; otherwise it is by the detail's
            // own id.
            DatabaseManager.db.recordDetailDao.checkRecordId(d.recordID)
        } else {
            DatabaseManager.db.recordDetailDao.checkRecordDetail(d.id)
        }
        // If no stored row is found, source and target both become null before the update.
        d.source = old?.source
        d.target = old?.target
        DatabaseManager.db.recordDetailDao.update(d)
        // Only the adapter and listener calls are switched to Main. The database calls above run
        // on whatever dispatcher invoke is called from.
        withContext(Dispatchers.Main) {
            dialog.adapter?.notifyItemChanged(dialog.clickPosition)
            dialog.listenerUpDate?.updateRecord(d)
        }
    }
}
