package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

/**
 * On the main thread after the group was checked: a group still holding records is kept (the
 * message names it), an empty one is deleted and leaves the list.
 */
internal class HistoryRecordGroupActivityShowMenuPopupDeleteGroupClosure(
    private val hasData: Boolean,
    private val activity: HistoryRecordGroupActivity,
    private val groupRecord: GroupRecord
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hasData) {
            ToastUtil.showLong(activity, String.format(activity.getString(R.string.检测到分组存在数据), groupRecord.groupName))
        } else {
            groupRecord.groupID?.let { activity.viewModel.delete(it) }
            activity.adapter.remove(groupRecord)
            ToastUtil.showLong(activity, R.string.删除成功)
        }
    }
}
