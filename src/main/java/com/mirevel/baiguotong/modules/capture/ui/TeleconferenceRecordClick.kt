package com.mirevel.baiguotong.modules.capture.ui

import android.view.View

/**
 * 响应会议记录按钮点击并跳转到会议记录页。
 * 关键参数: activity 为当前识别页。
 * 返回值: 无。
 */
class TeleconferenceRecordClick(private val activity: CaptureTranslateActivity) : (View) -> Unit {

    /**
     * 跳转到会议记录页面。
     */
    override fun invoke(it: View) {
        // The clicked view is unused; every click opens the record page.
        activity.toTeleconferenceRecord()
    }
}
