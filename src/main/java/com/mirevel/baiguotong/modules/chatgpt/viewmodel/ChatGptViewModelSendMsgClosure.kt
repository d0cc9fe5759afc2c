/*
 * Saves a new right-hand and left-hand message, in that order, and stores the row ids that Room
 * returns on the objects themselves.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg

import kotlinx.coroutines.CoroutineScope

internal class ChatGptViewModelSendMsgClosure(
    private val chatGptMsgRight: ChatGptMsg,
    private val chatGptMsgLeft: ChatGptMsg
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Long row id is narrowed to Int, so later writes of these same objects carry the
        // assigned id.
        chatGptMsgRight.id = DatabaseManager.db.chatGptDao.insert(chatGptMsgRight).toInt()
        chatGptMsgLeft.id = DatabaseManager.db.chatGptDao.insert(chatGptMsgLeft).toInt()
    }
}
