/*
 * Listener that reacts to a non-null state result by asking the activity's speech helper to voice
 * the current item's target text with its tts code.
 */
package com.mirevel.baiguotong.modules.text

import com.mirevel.baiguotong.modules.translate.data.result.StateResult
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener

class TextTranslateActivityPlayAudioClosure(private val type: Int, private val activity: TextTranslateActivity) :
    StateResultListener() {
    override fun onResult(data: StateResult?) {
        super.onResult(data)
        if (data != null) {
            // Type 2 first starts the adapter's animation at the current position; currentData
            // must be set before a result arrives.
            if (type == 2) {
                activity.adapter?.startAnim(activity.currentPosition)
            }
            activity.toHistoryTtsTranslate?.text2SoundTranslate(
                activity.currentData!!.targetText,
                activity.currentData!!.targetTtsCode
            )
        }
    }
}
