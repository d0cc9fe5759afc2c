/*
 * Counts down totalTime in one-second ticks and shows elapsed time as mm:ss. For example,
 * totalTime 60000 with 45000 remaining shows 00:15. When the countdown finishes, it stops
 * translation.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.os.CountDownTimer
import com.mirevel.baiguotong.utils.DateUtil

class ChatGpt2ActivityStartCountDownTimerClosure internal constructor(
  private val totalTime: Long,
  private val activity: ChatGpt2Activity
) : CountDownTimer(
  totalTime,
  1000L
) {
  override fun onTick(millisUntilFinished: Long) {
    val elapsed = totalTime - millisUntilFinished
    activity.binding.elapsedTime.text =
      DateUtil.getTimeStr(elapsed, "mm:ss")
  }

  override fun onFinish() {
    activity.stopTranslate()
  }

}
