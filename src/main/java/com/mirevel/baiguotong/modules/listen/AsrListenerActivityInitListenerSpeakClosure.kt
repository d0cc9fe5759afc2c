/*
 * Switches back to voice input. After 550 ms it hides the input area, shows the speak button and
 * calls clickRight(true).
 */
package com.mirevel.baiguotong.modules.listen

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** 延迟 550ms 后隐藏输入区、显示说话按钮并触发 clickRight(true) */
internal class AsrListenerActivityInitListenerSpeakClosure(private val activity: AsrListenerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(550)
        // A null binding skips that visibility change, but clickRight still runs.
        activity.inputBinding?.layerInput?.visibility = View.GONE
        activity.speakBtnBinding?.layerSpeakBtn?.visibility = View.VISIBLE
        activity.clickRight(true)
    }
}
