package com.mirevel.baiguotong.modules.capture.ui

/**
 * 在合并记录时显示合并提示。
 * 关键参数: activity 为当前识别页。
 * 返回值: 无。
 */
class MergeTipsTask(private val activity: CaptureTranslateActivity) {

    /**
     * 调用识别页展示合并提示。
     */
    fun run() {
        // Only delegates to the activity, which decides the tip's content.
        activity.showMergeTips()
    }
}
