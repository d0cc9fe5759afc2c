/*
 * Handles one finished text translation as a coroutine body. It stores the result as an
 * OfflineListen row in the current session, and the returned row id lets later TTS results update
 * that row's play state.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import com.mirevel.baiguotong.modules.data.db.CommonDbManager
import com.mirevel.baiguotong.modules.offline.model.OfflineListen

import common.velmevel.translate.result.TextResult

import kotlinx.coroutines.CoroutineScope

// Stores the translated text and speaks it using the new row id as the TTS id.
internal class ListenViewModelProcessTextResultClosure(
    private val result: TextResult,
    private val viewModel: ListenViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // isLeft is result.id passed through toBoolean(), which is true only for "true" in any
        // letter case.
        val id = CommonDbManager.db.offlineListenDao.insert(
            OfflineListen(
                0,
                source = result.source,
                target = result.singleTarget,
                isLeft = result.id.toBoolean(),
                fromLan = result.lanFrom,
                toLan = result.lanTo,
                sessionId = viewModel.mSessionId
            )
        )
        // If offlineTts is null nothing is spoken, but the row stays stored.
        viewModel.offlineTts?.translateTts("$id", result.singleTarget, result.lanTo)
    }
}
