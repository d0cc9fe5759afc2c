/*
 * Renames a group from the edit dialog as a suspend block. An unchanged name only closes the
 * dialog. Otherwise the view model checks whether the name is already taken within the activity's
 * subtype, and the result is applied on the main thread.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.dialogs.EditRecordTitle
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TeleconferenceRecordActivityShowEditGroupNameEditTitleRenameClosure(
    private val activity: TeleconferenceRecordActivity,
    private val position: Int,
    private val title: String,
    private val dialogEdit: EditRecordTitle
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the name is the same as before, the dialog closes with no lookup and no write.
        if (activity.groupFileAdapter.getItem(position).groupName == title) {
            dialogEdit.dismissAllowingStateLoss()
            return
        }
        // true when another group already uses this name
        val booleanValue = activity.vm.checkGroupName(title, activity.subtype)
        // Adapter and toast calls run on the main thread. If the name is taken, the dialog stays
        // open so the user can choose another name.
        withContext(Dispatchers.Main) {
            if (booleanValue) {
                ToastUtil.showLong(activity, R.string.名称不能重复)
            } else {
                activity.groupFileAdapter.getItem(position).groupName = title
                activity.vm.upDataGroupName(activity.groupFileAdapter.getItem(position))
                activity.groupFileAdapter.notifyItemChanged(position)
                dialogEdit.dismissAllowingStateLoss()
            }
        }
    }
}
