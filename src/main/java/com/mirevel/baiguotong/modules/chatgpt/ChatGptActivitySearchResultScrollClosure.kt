/*
 * Suspend block that looks up a chat message's position in the database. On the main thread it
 * then scrolls the list to that message, highlights the search keyword there for two seconds, and
 * clears the highlight.
 */
package com.mirevel.baiguotong.modules.chatgpt

import android.util.Log

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

//根据查询结果index跳转
internal class ChatGptActivitySearchResultScrollClosure(
    private val activity: ChatGptActivity,
    private val chatID: Int,
    private val keyWord: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The position from getMsgPosition is treated as 1-based, so a result of 5 scrolls to and
        // highlights adapter index 4.
        val msgPosition =
            DatabaseManager.db.chatGptDao.getMsgPosition(activity.chatType, chatID)
        withContext(Dispatchers.Main) {
            // If the position is above itemCount, nothing scrolls or highlights.
            if (activity.adapter.itemCount < msgPosition) return@withContext
            Log.d("返回的位置", "position==" + msgPosition)
            //滚动到 查询result 的位置
            activity.managerLinearLayout.scrollToPositionWithOffset(msgPosition - 1, 0)
            activity.adapter.startKeyWord(msgPosition - 1, keyWord, true)
            // keep the keyword highlighted for a while, then clear it
            delay(2000)
            activity.adapter.startKeyWord(msgPosition - 1, "", false)
            // Scrolls to the same row again after the two-second wait, once the highlight has been
            // cleared.
            activity.managerLinearLayout.scrollToPositionWithOffset(msgPosition - 1, 0)
        }
    }
}
