package com.mirevel.baiguotong.modules.glass.view

import com.mirevel.baiguotong.databinding.ActivityChatGpt2Binding

/**
 * Callback that writes the returned font size into the font size label.
 */
internal class ChatGpt2ActivityInitFontSizeClosure(private val activity: ChatGpt2Activity) : (String) -> Unit {
    override fun invoke(it: String) {
        (activity.binding as ActivityChatGpt2Binding).tvFontSizeValue.setText(it)
    }
}
