/*
 * Supplies a paging source, taken from the chat DAO, over the stored chat messages of one chat
 * type that match a keyword, for use as a source factory.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import androidx.paging.PagingSource

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg

/**
 * 获取本地聊天信息
 */
internal class ChatGptViewModelGetKeyWordClosure(
    private val chatType: Int,
    private val keyWord: String
) : () -> PagingSource<Int, ChatGptMsg> {

    override fun invoke(): PagingSource<Int, ChatGptMsg> {
        return DatabaseManager.db.chatGptDao.getKeyWordMsg(chatType, keyWord)
    }
}
