/*
 * Replaces the stored hot words: it clears the table, then inserts the new list, and does nothing
 * when the list is null.
 */
package com.mirevel.baiguotong.modules.capture.ui

import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

/**
 * 用新的热词列表替换数据库中的热词。
 * 关键参数: datas 为新的热词列表。
 * 返回值: suspend 协程任务。
 */
class HotWordsRefreshTask(private val datas: List<HotWordData>?) {

    /**
     * 列表为空时不处理；否则清空热词表后写入新热词。
     */
    suspend fun run() {
        if (datas == null) return
        // A non-null empty list still clears the table and leaves it empty.
        DatabaseManager.db.hotWordDao.clearAll()
        DatabaseManager.db.hotWordDao.insertAll(datas)
    }
}
