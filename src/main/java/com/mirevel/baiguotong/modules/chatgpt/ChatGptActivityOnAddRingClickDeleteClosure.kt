/*
 * Suspend block that waits 600 ms and then shows a confirmation popup below the message list.
 * Confirming it deletes the clicked message from the database on the IO dispatcher and then shows
 * a success toast.
 */
package com.mirevel.baiguotong.modules.chatgpt

import androidx.lifecycle.lifecycleScope

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.utils.ToastUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChatGptActivityOnAddRingClickDeleteClosure(
    private val activity: ChatGptActivity,
    private val clickSource: ChatGptMsg
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(600)
        activity.getTipsPPW(activity.getString(R.string.是否确定删除)) {
            //删除item
            activity.lifecycleScope.launch(Dispatchers.IO) {
                DatabaseManager.db.chatGptDao.delete(clickSource)
                // The toast has to run on the main thread, so execution switches back from IO only
                // after the delete has finished.
                withContext(Dispatchers.Main) {
                    ToastUtil.showLong(activity, R.string.删除成功)
                }
            }
        }.showAsDropDown(activity.binding.rcv)

    }
}
