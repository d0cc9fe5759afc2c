package com.mirevel.baiguotong.modules.capture.ui

/**
 * 合并记录流程中打开截屏界面的任务。
 * 关键参数: activity 为识别页。
 * 返回值: 无。
 */
class OpenCapturedTask(private val activity: CaptureTranslateActivity) {

    /**
     * 调用识别页的 openCaptured。
     */
    fun run() {
        // Only delegates to the activity's openCaptured.
        activity.openCaptured()
    }
}
