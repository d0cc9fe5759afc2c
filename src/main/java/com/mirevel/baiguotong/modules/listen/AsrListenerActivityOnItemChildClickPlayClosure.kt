/*
 * Handles a play tap on a record item. It stores the tapped position in isClickPlayVoicePosition,
 * logs it, and then passes the RecordDetail to playSingOutVoice.
 */
package com.mirevel.baiguotong.modules.listen

import android.util.Log

import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

import kotlinx.coroutines.CoroutineScope

internal class AsrListenerActivityOnItemChildClickPlayClosure(
    private val activity: AsrListenerActivity,
    private val position: Int,
    private val detail: RecordDetail,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The position is set before playSingOutVoice runs, so that call already sees the new
        // value.
        activity.isClickPlayVoicePosition = position
        Log.d("tts翻译动画", "onItemChildClick AA-" + activity.isClickPlayVoicePosition)
        activity.playSingOutVoice(detail)
    }
}
