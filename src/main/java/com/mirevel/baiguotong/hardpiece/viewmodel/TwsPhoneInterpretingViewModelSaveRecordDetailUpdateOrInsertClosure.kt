/*
 * Merges one translation segment into its existing record row, or inserts the segment when no row
 * exists. Afterwards it reloads the session, writes final text, refreshes the floating view and
 * publishes the segment. The DAO calls run on the caller's dispatcher; only the event post
 * switches to Main.
 */
package com.mirevel.baiguotong.hardpiece.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.voip.event.RefreshFloatServiceDataEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class TwsPhoneInterpretingViewModelSaveRecordDetailUpdateOrInsertClosure(
    private val detail: RecordDetail,
    private val captureType: String?,
    private val model: TwsPhoneInterpretingViewModel,
    private val startTime: String?,
    private val logFilePath: String?,
    private val groupId: String,
    private val topicNo: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recordDetail = DatabaseManager.db.recordDetailDao.checkRecordId(detail.recordID)
        if (detail.recordID != 0L && recordDetail != null) {
            // For capture type "62", only source, partial and progressEnd change, and only when
            // the new source is non-empty; the stored target is kept.
            if (captureType == "62") {
                if (!detail.source.isNullOrEmpty()) {
                    // 校验source不为空才进行更新
                    recordDetail.source = detail.source
                    recordDetail.partial = detail.partial
                    recordDetail.progressEnd = detail.progressEnd
                    DatabaseManager.db.recordDetailDao.update(recordDetail)
                }
            }
            else {
                detail.id = recordDetail.id
                recordDetail.partial = detail.partial
                recordDetail.progressEnd = detail.progressEnd

                //存在做更新 不存在做插入
                if (!detail.source.isNullOrEmpty()) {
                    recordDetail.source = detail.source
                } else {
                    detail.source = recordDetail.source
                }
                if (!detail.target.isNullOrEmpty()) {
                    recordDetail.target = detail.target
                } else {
                    detail.target = recordDetail.target
                }
                DatabaseManager.db.recordDetailDao.update(recordDetail)
            }


        } else {
            DatabaseManager.db.recordDetailDao.save(detail) //不存在还是新增逻辑
        }

        detail.sessionId?.let {
            model.getRecordDetail(it)
        }

        // Type "62" writes every final result; other types also need both source and target to be
        // non-empty.
        if (!detail.partial) {     //不分段的结果才会写txt文件
            if (captureType == "62") {
                model.saveTxt(detail, captureType, startTime, logFilePath)
            } else {
                //去保存 文本内容
                if (!detail.source.isNullOrEmpty() && !detail.target.isNullOrEmpty()) {
                    model.saveTxt(detail, captureType, startTime, logFilePath)
                }
            }
        }
        withContext(Dispatchers.Main) {
            EventBus.getDefault().post(RefreshFloatServiceDataEvent())
        }

        // Publishes with groupId and topicNo only after the refresh event has been posted.
        model.pubMsg(detail, groupId, topicNo)
    }
}
