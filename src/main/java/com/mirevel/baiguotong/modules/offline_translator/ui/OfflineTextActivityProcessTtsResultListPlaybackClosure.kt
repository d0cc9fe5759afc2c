/*
 * Listens for playback state, and once the final TtsResult chunk reports state 1, clears the
 * activity's selection, sets playEnd and calls stopAnim on the adapter.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.utils.persistence.PlayVoiceListener
import common.velmevel.translate.result.TtsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OfflineTextActivityProcessTtsResultListPlaybackClosure internal constructor(private val result: TtsResult, private val activity: OfflineTextActivity): PlayVoiceListener {
    override fun playback(state: Int) {
        if(result.isLast && state == 1) {
            // This runs on Main inside the activity's lifecycle scope, so it is dropped if that
            // scope has been cancelled.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.clickPosition = -1
                Log.d("开始播放动画","DDD==>停止了播报")
                activity.playEnd = true
                activity.offlineTextAdapter.stopAnim()
            }
        }
    }
}
