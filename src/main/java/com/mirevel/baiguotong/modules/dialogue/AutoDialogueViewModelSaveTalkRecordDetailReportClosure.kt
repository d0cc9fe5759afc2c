/*
 * Passes an already saved talk record detail straight to targetResult: sourceState and id as
 * strings, and the target as it is, which may be null.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log

import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class AutoDialogueViewModelSaveTalkRecordDetailReportClosure(
    private val record: RecordDetail,
    private val targetResult: (String, String?, String) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("发送的位置-->", record.sourceState.toString())
        targetResult(record.sourceState.toString(), record.target, record.id.toString())
    }
}
