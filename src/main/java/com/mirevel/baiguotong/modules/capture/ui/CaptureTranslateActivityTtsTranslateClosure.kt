/*
 * Runs as a suspend lambda that picks a TTS voice for a language and speaks a translation through
 * the activity's flowTts. The voice lookup runs on whatever dispatcher launches it, and reuses the
 * activity's cached currentPair when the language matches. Every activity access after the lookup
 * runs inside withContext(Dispatchers.Main).
 */
package com.mirevel.baiguotong.modules.capture.ui

import android.util.Log
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.tts_voicename.VoiceNameManage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CaptureTranslateActivityTtsTranslateClosure(
    private val lan: String,
    private val activity: CaptureTranslateActivity,
    private val id: String,
    private val text: String,
    private val dir: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("当前的tts", "lan==$lan;;${Condition.sexBroadcast()}")
        // Reuse the cached voice while the language is unchanged
        val voiceName: String? = if (activity.currentPair?.first == lan) {
            activity.currentPair?.second
        } else {
            VoiceNameManage.getVoiceName(lan, Condition.sexBroadcast())
        }
        withContext(Dispatchers.Main) {
            // An empty voice name means the language has no TTS voice
            if (voiceName != null && voiceName.isEmpty()) {
                activity.tipsSupportTts(lan)
                return@withContext
            }
            // The pair is cached even when voiceName is null, so the next call for the same
            // language reuses null instead of looking it up again.
            activity.currentPair = Pair(lan, voiceName)
            Log.d("当前的tts", "lan==$lan;;voiceName=$voiceName;;id=$id")
            if (activity.flowTts == null) {
                // With no engine yet, this call only initialises it, and the text of this request
                // is not spoken here.
                activity.initTTs()
            } else {
                activity.flowTts?.text2SoundTranslate(id, text, dir.toString(),
                    lan, voiceName)
            }
        }
    }
}
