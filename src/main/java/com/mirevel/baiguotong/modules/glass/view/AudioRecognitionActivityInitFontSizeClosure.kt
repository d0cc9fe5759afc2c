package com.mirevel.baiguotong.modules.glass.view

internal class AudioRecognitionActivityInitFontSizeClosure(private val activity: AudioRecognitionActivity) : (String) -> Unit {
    /**
     * Puts the given font size text into the value label unchanged.
     */
    override fun invoke(fontSize: String) {
        activity.binding.tvFontSizeValue.setText(fontSize)
    }
}
