/*
 * Handles a group picked for deletion. The view model checks whether the group still holds data,
 * and the result is applied on the main thread.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class TeleconferenceRecordActivityShowGroupEditDeleteOrMoveClosure(
    private val activity: TeleconferenceRecordActivity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val booleanValue = activity.vm.checkGroupData(activity.groupFileAdapter.getItem(position))
        withContext(Dispatchers.Main) {
            // A group with no data is deleted from storage and removed from the list at once.
            if (!booleanValue) {
                activity.vm.deleteGroup(activity.groupFileAdapter.getItem(position).groupID!!)
                activity.groupFileAdapter.removeAt(position)
                ToastUtil.showShort(activity, R.string.删除成功)
            } else {
                // A group that still holds data opens the move flow after a 200 ms pause instead
                // of being deleted.
                delay(200)
                activity.showEditeGroupMove(position)
            }
        }
    }
}
