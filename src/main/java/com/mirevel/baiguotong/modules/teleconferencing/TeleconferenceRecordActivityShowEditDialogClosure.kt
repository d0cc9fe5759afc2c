/*
 * Handles the title entered in the record-title dialog. It renames the record, updates its sync
 * status, refreshes the list row, saves the change through the view model and closes the dialog.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.dialogs.EditRecordTitle
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

class TeleconferenceRecordActivityShowEditDialogClosure internal constructor(
    private val item: TeleconferenceRecord,
    private val activity: TeleconferenceRecordActivity,
    private val positionRecord: Int,
    private val dialogEdit: EditRecordTitle
): EditRecordTitle.EditListener{
    override fun editTitle(title: String) {
        item.subheadTitle = title
        // An uploaded record is marked as waiting to sync again after a rename, while other record
        // types keep their value.
        if (item.recordType == activity.getString(R.string.已上传)) {
            item.recordType = activity.getString(R.string.待同步)
        }
        activity.adapter.notifyItemChanged(positionRecord)
        activity.vm.upDataRecordById(
            activity.adapter.getItem(positionRecord).id,
            title,
            item.recordType
        )
        dialogEdit.dismissAllowingStateLoss()
    }

}
