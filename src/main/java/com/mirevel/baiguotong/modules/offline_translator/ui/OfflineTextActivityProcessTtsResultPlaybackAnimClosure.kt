/*
 * Passes to addPlayAim whether this is the final chunk with state 1, and in that case also logs
 * the chunk source and sets playEnd.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.util.Log
import common.velmevel.translate.result.TtsResult
import kotlinx.coroutines.CoroutineScope

internal class OfflineTextActivityProcessTtsResultPlaybackAnimClosure(
  private val activity: OfflineTextActivity,
  private val result: TtsResult,
  private val state: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    activity.addPlayAim(result.isLast && state == 1)
    // Other chunks or states leave playEnd unchanged.
    if(result.isLast && state == 1) {
      Log.d("开始播放动画", "---tts播报结束了---${result.source};;")
      activity.playEnd = true
    }
  }
}
