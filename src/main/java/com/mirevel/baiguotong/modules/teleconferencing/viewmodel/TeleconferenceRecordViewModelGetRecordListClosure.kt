/*
 * Builds the record list shown for one subtype: it reads records from the database by the current
 * group, removes entries the exclude closure matches, gives untitled records a subheading and
 * posts the result to recordList. Records whose subheadTitle is null, empty or the literal "xxx"
 * get a localized label for their subtype plus the formatted createTime. Each new title is also
 * passed to upDataRecordById. Posting comes last, so observers receive the list with its titles
 * already filled in.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.content.Context
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.room_db.group_record.GroupRecord
import com.mirevel.baiguotong.utils.SystemUtil
import kotlinx.coroutines.CoroutineScope

internal class TeleconferenceRecordViewModelGetRecordListClosure(
    private val currentGroup: GroupRecord?,
    private val subType: String,
    private val viewModel: TeleconferenceRecordViewModel,
    private val sourceSessionId: String?,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 使用协程异步加载数据
        val recordList: MutableList<TeleconferenceRecord> = (if (currentGroup == null
            || currentGroup.groupID.isNullOrEmpty()
        ) {
            // Used when there is no group or its groupID is null or empty; the isNullOrEmpty check
            // also lets the else branch pass groupID as non-null.
            DatabaseManager.db.teleconferenceRecordDao.getRecordNullList(subType)
        } else {
            DatabaseManager.db.teleconferenceRecordDao.getRecordAllList(
                subType,
                currentGroup.groupID
            )
        })
        // Filtering runs before titles are generated, so excluded records are neither titled nor
        // passed on for updating.
        recordList.removeIf(TeleconferenceRecordViewModelGetRecordListExcludeClosure(sourceSessionId, context))


        // 遍历recordList，为缺少副标题的记录生成并保存副标题
        recordList.forEach { record ->
            if (record.subheadTitle.isNullOrEmpty() || record.subheadTitle == "xxx") {
                /**
                 * An unknown subtype yields an empty string, so such a record still gets the
                 * update call and meets the empty-title test again on the next load.
                 */
                record.subheadTitle = when (record.subtype) {
                    "LISTEN" -> context.getString(R.string.倾听) + SystemUtil.formatDate(record.createTime)
                    "LIVE_SIMULTANEOUS_INTERPRETING" -> context.getString(R.string.现场同传) + SystemUtil.formatDate(record.createTime)
                    "HEADSET_ASR" -> context.getString(R.string.双耳机对话) + SystemUtil.formatDate(record.createTime)
                    "LIVE_CHEAP" -> context.getString(R.string.价优同传) + SystemUtil.formatDate(record.createTime)
                    "AUDIO_AND_VIDEO_SIMULTANEOUS_INTERPRETING" -> context.getString(R.string.影音同传) + SystemUtil.formatDate(record.createTime)
                    "FACE_TO_FACE_DIALOGUE" -> context.getString(R.string.面对面对话) + SystemUtil.formatDate(record.createTime)
                    "LIVE_NORMAL" -> context.getString(R.string.修改普通同传) + SystemUtil.formatDate(record.createTime)
                    "MUTUAL_TRANSLATION" -> context.getString(R.string.价优同传) + SystemUtil.formatDate(record.createTime)
                    "ASR_OFFLINE" -> context.getString(R.string.离线语音识别) + SystemUtil.formatDate(record.createTime)
                    "ASR" -> context.getString(R.string.语音识别高精) + SystemUtil.formatDate(record.createTime)
                    "LIVE" -> context.getString(R.string.快速同传) + SystemUtil.formatDate(record.createTime)
                    "SYSTEM_CALL_TRANSLATION" -> context.getString(R.string.系统通话翻译) + SystemUtil.formatDate(record.createTime)
                    "BILINGUAL" -> context.getString(R.string.双语同传) + SystemUtil.formatDate(record.createTime)
                    "LIVE_OFFLINE" -> context.getString(R.string.离线同传) + SystemUtil.formatDate(record.createTime)
                    "MINOR_LANGUAGE" -> context.getString(R.string.小语种) + SystemUtil.formatDate(record.createTime)
                    "ASR_TRANSLATION" -> context.getString(R.string.语音识别价优) + SystemUtil.formatDate(record.createTime)
                    else -> ""
                }

                /**
                 * Runs once for each record that needed a title, inside this suspend block and
                 * before the list is posted.
                 */
                viewModel.upDataRecordById(record.id, record.subheadTitle.toString())
            }

        }
        // postValue hands the list to the main thread, and observers get the same record objects
        // this block edited.
        viewModel.recordList.postValue(recordList)

    }
}
