/*
 * After a successful start, switches to the UI thread, starts the button's wave animation and then
 * the activity's countdown timer; a failure does nothing.
 */
package com.mirevel.baiguotong.modules.glass.view

/**
 * 开始波纹动画并启动倒计时
 */
internal class  FreeTranslateActivityInitStartClosure(private val activity: FreeTranslateActivity): (Boolean) -> Unit{
    override fun invoke(success: Boolean) {
        if (success) {
            activity.runOnUiThread {
                activity.binding.btnStart.startWave()
                activity.startCountDownTimer()
            }
        }
    }
}
