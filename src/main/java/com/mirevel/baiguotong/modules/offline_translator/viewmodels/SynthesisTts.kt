/*
 * Speaks the translated target text of the newest record in a session through the offline TTS
 * engine.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import velmevel.offline.translate.OfflineTts

//合成语音
fun synthesisTts(sessionId: String, model: OfflineListenerViewModel, tts: OfflineTts) {
    val recordDetail = DatabaseManager.db.recordDetailDao.checkLastData(sessionId)
    // lastId is reset to 0 before the lookup result is checked, even when no record exists.
    model.lastId = 0L
    recordDetail?.let {
        val target = it.target
        if (!target.isNullOrEmpty()) {
            Log.d("OfflineTts", "synthesisTts---开始 ${it.target};;${it.id}")
            // The record id is passed as text together with the target text.
            tts.translateTts(it.id.toString(), target)
        }

    }
}
