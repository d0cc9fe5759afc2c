/*
 * Writes the font size string it receives into the activity's font-size label.
 */
package com.mirevel.baiguotong.modules.glass.view

internal class ChatGpt2ActivityInitFontSizeClosure(private val activity: ChatGpt2Activity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.binding.tvFontSizeValue.setText(it)
    }
}
