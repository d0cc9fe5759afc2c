/*
 * On a true result, stops the start button's wave and releases the countdown timer on the UI
 * thread, since views are touched; false is ignored.
 */
package com.mirevel.baiguotong.modules.glass.view

internal class AudioRecognitionActivityInitStopClosure(private val activity: AudioRecognitionActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.runOnUiThread {
                activity.binding.btnStart.stopWave()
                activity.releaseCountDownTimer()
            }
        }
    }
}
