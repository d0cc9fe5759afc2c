/*
 * Collector for parsed record rows that fills the record adapter and restores the saved progress,
 * keyed by session id plus user uid and 0 when unsaved, onto the seek bar and player.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.flow.FlowCollector

internal class CloudRecordDetailActivityInitShowRecordsClosure(private val activity: CloudRecordDetailActivity) : FlowCollector<List<RecordDetail>> {

    override suspend fun emit(recordDetailData: List<RecordDetail>) {
        activity.recordDetailAdapter.setList(recordDetailData)
        // 获取播放进度
        val progress = MMKVPreferencesUtils.getInt(
            activity.sessionId + activity.currentUser.uid,
            0
        )
        activity.binding.seek.progress = progress

        // With no player only the seek bar moves, yet START is still posted.
        activity.audioPlayer?.seekTo(progress)
        activity.mHandler.sendEmptyMessage(activity.START)
    }
}
