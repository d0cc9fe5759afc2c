/*
 * Runs callbacks on a timer inside a LifecycleOwner's lifecycleScope, so each loop ends when that
 * scope is cancelled or when stopTimer cancels it. All three start methods write to the single
 * shared job, and each start replaces the stored reference. An earlier loop therefore keeps
 * running until its own lifecycle ends, and stopTimer and isStartTimer see only the latest one.
 * currentSecond is also shared and never reset here, so counts carry over between timers.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.common_utils.interfaces.TimerCallBack
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 定时器工具类
 */
object MyTimer {
    private var job: Job? = null
        var currentSecond = 0

    /** 是否暂定计时 */
    var isPaused = false

    /**
     * 开启无限循环定时器(以毫秒为单位)
     */
    fun startTimer(
        lifecycleOwner: LifecycleOwner, timeMillis: Long,
        callback: () -> Unit
    ) {
        // The callback fires at once and then after every timeMillis, so the first call has no
        // delay.
        job = lifecycleOwner.lifecycleScope.launch {
            while (true) {
                callback()
                delay(timeMillis)
            }
        }
    }

    /**
     * 开启无限循环定时器
     */
    fun startTimer(
        lifecycleOwner: LifecycleOwner, timeMillis: Long,
        callback: TimerCallBack
    ) {
        job = lifecycleOwner.lifecycleScope.launch {
            while (true) {
                // The callback receives the value before the increment: 0 on a fresh counter, then
                // 1, 2 and so on.
                callback.callBack(currentSecond++)
                delay(timeMillis)
            }
        }
    }


    /**
     * 倒计时
     *
     * @param total sconds
     */
    fun startCountDown(
        lifecycleOwner: LifecycleOwner,
        total: Int,
        timeMillis: Long,
        callback: (second: Int) -> Unit
    ) {
        job = lifecycleOwner.lifecycleScope.launch {
            // A range of 0..total gives total+1 ticks, e.g. total 3 makes 4 ticks and total 0
            // still makes one.
            if (total < 0) return@launch //倒计时秒数为负数
            (0..total).forEach { _ ->
                if (!isPaused) {
                    callback(currentSecond++)
                }
                System.currentTimeMillis()
                delay(timeMillis)
            }
        }
    }


    /** 停止定时器 */
    fun stopTimer() {
        job?.cancel()
    }

    fun isStartTimer(): Boolean {
        // False if no timer was ever started; otherwise it reflects only the most recently stored
        // job.
        if (job == null) return false
        return job!!.isActive
    }
}
