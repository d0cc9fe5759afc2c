/*
 * Returns the playback controls to the start: it stops playback, drops pending START messages, and
 * resets the icon, seek bar and time text, then after 550 ms sets both positions to 0.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.meeting.AudioPlayer
import kotlinx.coroutines.delay

suspend fun RecordDetailActivity.resetAudioPlayer(audioPlayer: AudioPlayer) {
    isPlaying = false
    findTextInSeconds(0, false)
    mHandler.removeMessages(START)
    binding.ibPlay.setImageResource(R.drawable.ic_player_start)
    binding.seek.progress = 0
    binding.tvProgress.text = "00:00"
    delay(550)
    currentPosition = 0
    audioPlayer.currentPosition = 0
}
