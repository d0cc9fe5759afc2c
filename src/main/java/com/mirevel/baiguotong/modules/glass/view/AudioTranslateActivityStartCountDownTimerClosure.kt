/*
 * Times a translation session in one-second ticks, showing elapsed time, and on expiry stops the
 * wave, posts a ServiceControl on the EventBus, then releases the timer and calls balance.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.os.CountDownTimer
import android.util.Log
import com.mirevel.baiguotong.modules.glass.control.ServiceControl
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.DateUtil
import org.greenrobot.eventbus.EventBus

class AudioTranslateActivityStartCountDownTimerClosure internal constructor(private val totalTime: Long, private val activity: AudioTranslateActivity) :
    CountDownTimer(totalTime, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // Example: totalTime 600,000 with 540,000 left gives 60,000 ms elapsed, below one hour, so
        // it is shown as mm:ss.
        val ms = totalTime - millisUntilFinished;
        val format = if (ms >= 60 * 60 * 1000) "HH:mm:ss" else "mm:ss"
        activity.binding.elapsedTime.setText(DateUtil.getTimeStr(ms, format))
    }

    override fun onFinish() {
        Log.e(activity.TAG, "startCountDownTimer onFinish")
        activity.binding.btnStart.stopWave()
        val bean = ServiceControl()
        // Fixed at "0" here, unlike the recognition timer, which reads btnStart.isShow.
        bean.a = "0"
        bean.i = "2"
        bean.s = LxService.STS_BACKEND.id().toString()
        EventBus.getDefault().post(bean)
        activity.releaseCountDownTimer()
        activity.balance()
    }
}
