package com.mirevel.baiguotong.modules.glass.view

internal class AudioRecognitionActivityInitClosure1x1x1(private val activity: AudioRecognitionActivity) : (Boolean) -> Unit {
    /**
     * Acts only on true. It stops the wave animation and the timer on the UI thread, whatever
     * thread the callback runs on.
     */
    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.runOnUiThread {
                activity.binding.btnStart.stopWave()
                activity.releaseCountDownTimer()
            }
        }
    }
}
