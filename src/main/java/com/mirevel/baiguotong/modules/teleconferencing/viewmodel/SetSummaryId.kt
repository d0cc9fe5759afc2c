/*
 * Copies the record's summaryId into the view model's summaryId; saveSummary calls it inside
 * Dispatchers.Main.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

//摘要ID赋值
suspend fun TeleconferenceRecordViewModel.setSummaryId(item: TeleconferenceRecord) {
    summaryId.value = item.summaryId
}
