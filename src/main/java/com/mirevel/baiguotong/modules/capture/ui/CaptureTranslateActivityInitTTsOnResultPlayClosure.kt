package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import kotlinx.coroutines.CoroutineScope

internal class CaptureTranslateActivityInitTTsOnResultPlayClosure(
    private val data: TtsResult
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the synthesized target audio from the TTS result to the playback queue of
        // PlayAudioUtil.
        PlayAudioUtil.playByQueue2(data.target)
    }
}
