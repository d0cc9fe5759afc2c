/*
 * Saves an unbind record and updates the original record's bind state to "2", then rebuilds the
 * HardMessageActivity view on the main thread.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import com.mirevel.baiguotong.hardpiece.room_db.ReceiveUnBindBean
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 保存解绑记录并把原记录标记为已解绑
suspend fun HardMessageActivity.insertUnBindAndMark(
    bean: ReceiveUnBindBean,
    it: ReceiveUnBindBean,
) {
    DatabaseManager.db.receiveDao.insert(bean)
    DatabaseManager.db.receiveDao.updateBind(it.id, "2")

    // 切回主线程刷新 UI
    withContext(Dispatchers.Main) {
        // Runs only after both database writes have returned.
        initView()
    }
}
