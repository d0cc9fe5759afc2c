package com.mirevel.baiguotong.modules.glass.view

internal class AudioRecognitionActivityInitClosure2x1(private val activity: AudioRecognitionActivity) : (String) -> Unit {
    /**
     * Puts the given font size text into the value label unchanged.
     */
    override fun invoke(p1: String) {
        activity.binding.tvFontSizeValue.setText(p1)
    }
}
