/*
 * Playback callback that chains audio: when the player reports it has stopped, it clears
 * isStatPlay and calls playAudioMedia to move on, and in both cases it posts isPlaying to
 * playSuccess.
 */
package com.mirevel.baiguotong.modules.offline_translator.viewmodels

import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.MediaPlayerAudio

class OfflineListenerViewModelPlayAudioMediaPlayEndClosure internal constructor(private val model : OfflineListenerViewModel) : MediaPlayerAudio.PlayCallBack {
    override fun isPlayEnd(isPlaying: Boolean) {
        if(!isPlaying){
            model.isStatPlay = false
            model.playAudioMedia()
        }
        Log.d("playAudio","playAudioMedia的isPlaying-->$isPlaying")
        model.playSuccess.postValue(isPlaying)
    }

}
