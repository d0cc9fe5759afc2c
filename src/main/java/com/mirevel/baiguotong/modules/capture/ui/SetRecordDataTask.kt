/*
 * Writes a refreshed record into the adapter at longClickPosition, the row chosen earlier, for
 * example by CaptureScreenTask. It then scrolls the list to the bottom.
 */
package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail

/**
 * 将数据库中的记录写回列表中当前选中的位置。
 * 关键参数: activity 为识别页；data 为最新记录。
 * 返回值: 无。
 */
class SetRecordDataTask(private val activity: CaptureTranslateActivity, private val data: RecordDetail) {

    /**
     * 更新适配器中长按位置的记录项并移动到底部。
     */
    fun run() {
        activity.captureTranslateAdapter?.setData(
            activity.longClickPosition,
            data
        )
        activity.moveBottom()
    }
}
