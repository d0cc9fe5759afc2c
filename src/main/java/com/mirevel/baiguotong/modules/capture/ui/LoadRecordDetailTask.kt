/*
 * Reloads one record from the database by its id. If the record is found, it is handed to
 * SetRecordDataTask, which writes it into the row at longClickPosition.
 */
package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从数据库重新读取记录并刷新到列表。
 * 关键参数: data 为待刷新的记录，activity 为识别页。
 * 返回值: suspend 协程任务。
 */
class LoadRecordDetailTask(private val data: RecordDetail?, private val activity: CaptureTranslateActivity) {

    /**
     * 按记录 id 查询数据库，查到后在主线程更新列表。
     */
    suspend fun run() {
        data?.let {
            val detail = DatabaseManager.db.recordDetailDao.checkRecordDetail(data.id)
            if (detail != null) {
                // Only the adapter update is switched to the main thread. The query runs on the
                // caller's dispatcher.
                withContext(Dispatchers.Main) {
                    SetRecordDataTask(activity, detail).run()
                }
            }
        }
    }
}
