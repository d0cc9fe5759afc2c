/*
 * Gives the pager the database's paging source of stored chat messages for one chatType, asking
 * the DAO again on every call.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import androidx.paging.PagingSource
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg

internal class ChatGptViewModelGetMsgListClosure(private val chatType: Int) : () -> PagingSource<Int, ChatGptMsg> {
    override fun invoke(): PagingSource<Int, ChatGptMsg> {
        return DatabaseManager.db.chatGptDao.getMsgList(chatType)
    }
}
