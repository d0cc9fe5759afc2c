/*
 * Refreshes the dialog's clicked row and hands the given detail to the listener, with no database
 * access. It returns the listener's result.
 */
package com.mirevel.baiguotong.common_utils.views.popups

import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.CoroutineScope

internal class RecordDetailBottomDialogSaveHighLightRefreshClosure(
    private val dialog: RecordDetailBottomDialog,
    private val detail: RecordDetail,
) : suspend (CoroutineScope) -> Unit? {
    // Yields null when no listener is set.
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        dialog.adapter?.notifyItemChanged(dialog.clickPosition)
        return dialog.listenerUpDate?.updateRecord(detail)
    }
}
