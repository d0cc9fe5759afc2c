/*
 * Fixes a piece of text in a record detail. It reloads the stored version, replaces the wrong text
 * in the stored source, keeps the stored target, and saves. Then it refreshes the clicked row and
 * notifies the listener on the main thread.
 */
package com.mirevel.baiguotong.common_utils.views.popups

import android.util.Log
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecordDetailBottomDialogSaveErrorCorrectionClosure(
    private val detail: RecordDetail?,
    private val isCategory: Boolean,
    private val errorContent: String,
    private val correctContent: String,
    private val dialog: RecordDetailBottomDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val d = detail ?: return
        // Lookup is by recordID when isCategory is set, otherwise by id. A missing row leaves
        // source and target null.
        val old = if (isCategory) {
            DatabaseManager.db.recordDetailDao.checkRecordId(d.recordID)
        } else {
            DatabaseManager.db.recordDetailDao.checkRecordDetail(d.id)
        }
        // Apply the correction to the stored source text.
        d.source = old?.source?.replace(errorContent, correctContent, false)
        // The replace above is case-sensitive and changes every occurrence. For example, "teh and
        // teh" with "teh"→"the" gives "the and the", but "Teh" stays unchanged.
        Log.d("关闭纠错后的内容", d.source.toString())
        d.target = old?.target
        DatabaseManager.db.recordDetailDao.update(d)
        withContext(Dispatchers.Main) {
            dialog.adapter?.notifyItemChanged(dialog.clickPosition)
            dialog.listenerUpDate?.updateRecord(d)
        }
    }
}
