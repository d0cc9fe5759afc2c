package com.mirevel.baiguotong.modules.glass.view

internal class AudioTranslateActivityInitClosure2x1(private val activity: AudioTranslateActivity) : (String) -> Unit {
    /**
     * Puts the given font size text into the value label unchanged.
     */
    override fun invoke(p1: String) {
        activity.binding.tvFontSizeValue.setText(p1)
    }
}
