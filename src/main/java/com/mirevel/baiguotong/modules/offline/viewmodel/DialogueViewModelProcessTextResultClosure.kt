/*
 * Saves a finished text translation as a new dialogue row in the model's current session. It then
 * asks the speech engine to voice the translated text, using the row id returned by the insert as
 * the key.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue

import common.velmevel.translate.result.TextResult

import kotlinx.coroutines.CoroutineScope

internal class DialogueViewModelProcessTextResultClosure(
    private val result: TextResult,
    private val model: DialogueViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The insert runs first because its returned uid names the audio. If offlineTts is null, the
     * row is still saved but no audio is made.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 入库
        val uid = CommonDbManager.db.offlineDialogueDao.insert(
            OfflineDialogue(
                0,
                result.source,
                result.singleTarget,
                model.mSessionId,
                result.lanFrom,
                result.lanTo,
                result.id.toBoolean()
            )
        )
        // 有TTS时，根据uid合成音频
        model.offlineTts?.translateTts(uid.toString(), result.singleTarget, result.lanTo)
    }
}
