/*
 * After a successful stop, switches to the UI thread, stops the button's wave animation and
 * releases the activity's countdown timer; a failure is ignored.
 */
package com.mirevel.baiguotong.modules.glass.view

/**
 * 停止波纹动画并释放倒计时
 */
internal class  FreeTranslateActivityInitStopClosure(private val activity: FreeTranslateActivity): (Boolean) -> Unit{
    override fun invoke(success: Boolean) {
        if (success) {
            activity.runOnUiThread {
                activity.binding.btnStart.stopWave()
                activity.releaseCountDownTimer()
            }
        }
    }
}
