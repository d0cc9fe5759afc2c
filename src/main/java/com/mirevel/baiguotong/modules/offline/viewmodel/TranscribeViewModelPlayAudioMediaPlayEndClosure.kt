/*
 * Playback callback that, once the player reports it is no longer playing, clears the view model's
 * play flag and calls playAudioMedia again.
 */
package com.mirevel.baiguotong.modules.offline.viewmodel

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio

class TranscribeViewModelPlayAudioMediaPlayEndClosure(private val viewModel: TranscribeViewModel) : MediaPlayerAudio.PlayCallBack {
    override fun isPlayEnd(isPlaying: Boolean) {
        if (!isPlaying) {
            viewModel.isStatPlay = false
            Log.d("playAudio", "递归再来一次--")
            viewModel.playAudioMedia()
        }
    }
}
