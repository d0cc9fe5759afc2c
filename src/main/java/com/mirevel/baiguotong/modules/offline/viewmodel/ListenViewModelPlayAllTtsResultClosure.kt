/*
 * Reacts to results during play-all TTS. Each TtsResult marks its row as playing, and the last
 * result of an utterance marks it stopped. That last result also schedules, on the view model's IO
 * helper, either speech for the next queued row or a reset that restarts listening.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import com.mirevel.baiguotong.modules.data.db.CommonDbManager

import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.TtsResult

import kotlinx.coroutines.delay

/**
 * This is the result callback that drives play-all.
 */
internal class ListenViewModelPlayAllTtsResultClosure(private val viewModel: ListenViewModel) : Function1<BaseResult, Unit> {
    override fun invoke(result: BaseResult) {
        if (result is TtsResult) {
            // ttsId holds the row now speaking, so play state 1 is written once per id, not once
            // per result.
            if (viewModel.ttsId != result.id) {
                viewModel.ttsId = result.id
                // result.id carries a row id in string form, so toLong() throws if the id is not
                // numeric.
                CommonDbManager.db.offlineListenDao.updatePlayState(result.id.toLong(), 1)
            }
            // Only the final result of an utterance clears the playing mark and moves the queue
            // on.
            if (result.isLast) {
                CommonDbManager.db.offlineListenDao.updatePlayState(result.id.toLong(), 0)
                viewModel.doActionInIO {
                    // Waits one second between one message's speech and the next.
                    delay(1000)
                    Log.e(viewModel.TAG, "playAllTts: ${viewModel.ttsIdDeque?.size}  ${result.id} ${Thread.currentThread()}")
                    // Play the next queued message; when nothing could be played, restart listening on the left side.
                    // A row with a null target is dropped without playing, and the next queued
                    // message is tried instead.
                    viewModel.ttsIdDeque?.let { deque ->
                        generateSequence { deque.poll() }.firstNotNullOfOrNull { id ->
                            CommonDbManager.db.offlineListenDao.getMsgById(id)?.target?.let { target -> id to target }
                        }
                    }?.let { (id, target) ->
                        Log.e(viewModel.TAG, "playAllTts22: ${result.id} ${Thread.currentThread()}")
                        // The row id is reused as the TTS id, so the next TtsResult updates that
                        // row's play state. The language is lanFrom, not the row's own toLan.
                        viewModel.offlineTts?.translateTts(
                            "$id",
                            target, viewModel.lanFrom.value.code
                        )
                    } ?: run {
                        // This branch also runs when ttsIdDeque is null.
                        Log.d(viewModel.TAG, "playAllTts: finish all tts and start left")
                        viewModel._hasStartRight.value = false
                        viewModel._hasStartLeft.value = false
                        viewModel.ttsIdDeque?.clear()
                        viewModel.startTranslate(true)
                    }
                }
            }
        }
    }
}
