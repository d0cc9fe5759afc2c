/*
 * Decides whether a teleconference record matches. With a null or empty sourceSessionId, the
 * session comparison is skipped entirely, so an empty ID never matches records whose session ID is
 * also empty.
 */
package com.mirevel.baiguotong.modules.teleconferencing.viewmodel

import android.content.Context

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord

// Matches records of the source session, headset ASR records and bilingual dialogue records.
internal class TeleconferenceRecordViewModelGetRecordListExcludeClosure(
    private val sourceSessionId: String?,
    private val context: Context
) : (TeleconferenceRecord) -> Boolean {

    override fun invoke(record: TeleconferenceRecord): Boolean {
        var result = false
        if (sourceSessionId.isNullOrEmpty()) {
            if (record.subtype == "HEADSET_ASR") {
                result = true
            } else if (record.subheadTitle?.contains(context.getString(R.string.双语对话)) == true) {
                result = true
            }
        } else {
            // Either test is enough. For example, with sourceSessionId "s1", a record with session
            // "s2" and subtype "HEADSET_ASR" still matches.
            if (record.sessionId == sourceSessionId || record.subtype == "HEADSET_ASR") {
                result = true
            } else if (record.subheadTitle?.contains(context.getString(R.string.双语对话)) == true) {
                result = true
            }
        }

        return result
    }
}
