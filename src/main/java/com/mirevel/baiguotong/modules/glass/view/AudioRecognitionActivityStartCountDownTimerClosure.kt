/*
 * Counts a recognition session down in one-second ticks while displaying elapsed time, then on
 * expiry releases the timer, calls balance, stops the wave and posts a ServiceControl on the
 * EventBus.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.os.CountDownTimer
import android.util.Log
import com.mirevel.baiguotong.modules.glass.control.ServiceControl
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.DateUtil
import org.greenrobot.eventbus.EventBus

class AudioRecognitionActivityStartCountDownTimerClosure internal constructor(private val totalTime: Long, private val activity: AudioRecognitionActivity) :
    CountDownTimer(totalTime, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        val ms = totalTime - millisUntilFinished;
        // Example: totalTime 7,200,000 with 3,500,000 left gives 3,700,000 ms elapsed, past one
        // hour, so HH:mm:ss is used; under 3,600,000 it stays mm:ss.
        val format = if (ms >= 60 * 60 * 1000) "HH:mm:ss" else "mm:ss"
        activity.binding.elapsedTime.setText(DateUtil.getTimeStr(ms, format))
    }

    override fun onFinish() {
        Log.e(activity.TAG, "startCountDownTimer onFinish")
        activity.releaseCountDownTimer()
        activity.balance()
        activity.binding.btnStart.stopWave()
        val bean = ServiceControl()
        // Read after stopWave: "1" when btnStart.isShow is true, otherwise "0".
        bean.a = if (activity.binding.btnStart.isShow) "1" else "0"
        bean.i = "2"
        bean.s = LxService.ASR_BACKEND.id().toString()
        EventBus.getDefault().post(bean)
    }
}
