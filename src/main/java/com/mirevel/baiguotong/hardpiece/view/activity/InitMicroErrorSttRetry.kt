/*
 * Waits 1200 ms, then restarts translation through the activity only if hasCaptured is still
 * false.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import kotlinx.coroutines.delay

/**
 * 延迟后若仍未开始采集则重新开始翻译
 */
class InitMicroErrorSttRetry(private val activity: TwsPhoneInterpretingActivity) {
    suspend operator fun invoke(){
        delay(1200)
        if (!activity.hasCaptured) {
            activity.startTranslate()
        }
    }
}
