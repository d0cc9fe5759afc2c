/*
 * Suspend closure that removes one session record from the local database, then reports success
 * with a long toast on the activity.
 */
package com.mirevel.baiguotong.modules.customerservice

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.customerservice.model.CustomerData
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 删除会话记录，然后在主线程显示“删除成功”提示
 */
internal class CustomerServiceChatActivityAddDeleteTipsDeleteClosure(
    private val sessionData: CustomerData?,
    private val activity: CustomerServiceChatActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null session skips the delete, but the success toast below still shows.
        sessionData?.let { DatabaseManager.db.customerDataDao.deleteData(it) }
        // Toasts must be shown from the main thread.
        withContext(Dispatchers.Main) {
            ToastUtil.showLong(activity, R.string.删除成功)
        }
    }
}
