/*
 * Handles the title saved in the edit dialog. It updates the record in memory, refreshes that
 * record's row in the list, saves the title by record id through the view model, and then closes
 * the dialog.
 */
package com.mirevel.baiguotong.modules.ar.activity

import com.mirevel.baiguotong.dialogs.EditRecordTitle
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

class WifiFileReceiverActivityShowEditDialogClosure(
    private val item: TeleconferenceRecord,
    private val activity: WifiFileReceiverActivity,
    private val dialogEdit: EditRecordTitle,
) : EditRecordTitle.EditListener {
    override fun editTitle(title: String) {
        item.subheadTitle = title
        activity.mAdapter.notifyItemChanged(activity.mAdapter.data.indexOf(item))
        activity.vm.upDataRecordById(item.id, title)
        dialogEdit.dismissAllowingStateLoss()
    }
}
