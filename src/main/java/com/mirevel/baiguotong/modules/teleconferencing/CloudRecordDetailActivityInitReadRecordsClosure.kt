package com.mirevel.baiguotong.modules.teleconferencing

import com.google.gson.reflect.TypeToken
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that turns the "Record_List" intent extra into record rows; its output goes to
 * CloudRecordDetailActivityInitShowRecordsClosure.
 */
internal class CloudRecordDetailActivityInitReadRecordsClosure(private val activity: CloudRecordDetailActivity) :
    suspend (FlowCollector<List<RecordDetail>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<RecordDetail>>) {
        // 解析list数据
        val list = GsonTools().fromJson<List<RecordDetail>>(
            activity.intent.getStringExtra("Record_List"),
            object : TypeToken<List<RecordDetail>>() {}.type
        )

        // The parsed list is emitted unchanged, so a missing extra reaches the collector as
        // whatever GsonTools returns for it.
        collector.emit(list)
    }
}
