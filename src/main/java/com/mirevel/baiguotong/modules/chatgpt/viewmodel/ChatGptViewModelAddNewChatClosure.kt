package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.util.Log

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg

import kotlinx.coroutines.CoroutineScope

/**
 *   插入新的一轮会话
 */
internal class ChatGptViewModelAddNewChatClosure(private val chatType: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * Item type 2 marks a new-round divider, so a divider is only added when the latest message is
     * not already one. That keeps repeated calls from stacking dividers. A chat with no messages
     * yet gets no divider.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val lastMsg = DatabaseManager.db.chatGptDao.getMsgLastMsg(chatType) ?: return
            Log.d("CGVM", "itemType==" + lastMsg.itemType + ";;" + lastMsg.source)
            if (lastMsg.itemType == 2) {
                return;
            }
            val msg = ChatGptMsg(2)
            msg.source = BaiGuoTongApplication.getInstance().getString(R.string.启动新的一轮会话)
            // Id 0 lets the database assign a fresh row id on insert, and the returned row number
            // is written back into the message.
            msg.id = 0
            msg.chatType = chatType
            msg.timeStamp = System.currentTimeMillis()
            val rowNum = DatabaseManager.db.chatGptDao.insert(msg).toInt()
            msg.id = rowNum
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
