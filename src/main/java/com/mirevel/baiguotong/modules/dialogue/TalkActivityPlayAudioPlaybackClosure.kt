/*
 * Handles playback callbacks for one side of the talk screen, chosen by dir, by setting flags and
 * swapping mic icons on the shared TalkActivity. State 0 marks that side as stopped. State 1
 * clears every flag and resets both icons. Other states are ignored.
 */
package com.mirevel.baiguotong.modules.dialogue

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.listen.PlayAudioUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TalkActivityPlayAudioPlaybackClosure(private val dir: String, private val activity: TalkActivity) : PlayAudioUtil.PlayVoiceListener {
    override fun playback(playbackState: Int, audioDuration: Int) {
        Log.d("是否在播报-->", "dir == $dir")
        when (playbackState) {
            0 -> {
                activity.isStopRecording = true
                // Only "0" and "1" are handled here. Any other dir still sets isStopRecording but
                // changes no side flag or icon.
                if ("0" == dir) {
                    activity.isStopTo = true
                    activity.binding.ivTo.setImageResource(R.drawable.icon_starttalk)
                } else if ("1" == dir) {
                    activity.isStopFrom = true
                    activity.binding.ivFrom.setImageResource(R.drawable.icon_starttalk)
                }
            }

            1 -> {
                if (activity.isStopRecording) {
                    activity.lifecycleScope.launch {
                        delay(500)
                    }
                }
                //播放完成
                if (activity.isStopTo) activity.isStopTo = false
                if (activity.isStopFrom) activity.isStopFrom = false
                activity.isStopRecording = false
                if (activity.isLeftOnclick) activity.isLeftOnclick = false
                if (activity.isRightOnclick) activity.isRightOnclick = false
                // Both icons are reset whatever dir is, so a completion on either side restores
                // the whole screen.
                activity.binding.ivFrom.setImageResource(R.drawable.icon_stoptalk)
                activity.binding.ivTo.setImageResource(R.drawable.icon_stoptalk)
            }
        }
    }
}
