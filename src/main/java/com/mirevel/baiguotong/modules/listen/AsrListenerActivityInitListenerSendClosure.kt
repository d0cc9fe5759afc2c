/*
 * Sends typed text for translation. After 550 ms it swaps the input area for the speak button,
 * clears the input field and translates the captured content.
 */
package com.mirevel.baiguotong.modules.listen

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** 延迟 550ms 后隐藏输入区、显示说话按钮、清空输入框并发起文本翻译 */
internal class AsrListenerActivityInitListenerSendClosure(
    private val activity: AsrListenerActivity,
    private val content: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(550)
        activity.inputBinding?.layerInput?.visibility = View.GONE
        activity.speakBtnBinding?.layerSpeakBtn?.visibility = View.VISIBLE
        // content was captured when the closure was built, so clearing the field here does not
        // lose the text.
        activity.inputBinding?.editInput?.setText("")
        // The current time in milliseconds, as a string, is passed as the second argument.
        activity.textTranslate?.text2TextTranslate(content,System.currentTimeMillis().toString())
    }
}
