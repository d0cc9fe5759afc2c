/*
 * Callback that shows the given font-size text in the activity's font-size value label.
 */
package com.mirevel.baiguotong.modules.glass.view

/**
 * 字号改变回调
 */
internal class FreeTranslateActivityInitFontSizeClosure(private val activity: FreeTranslateActivity): (String) -> Unit{
    override fun invoke(text: String) {
        activity.binding.tvFontSizeValue.text = text
    }
}
