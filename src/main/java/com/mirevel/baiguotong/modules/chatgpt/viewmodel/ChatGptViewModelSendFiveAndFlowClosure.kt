/*
 * Stores both messages of a new exchange, the right one first. Each row id the DAO returns is
 * written back onto its object, so later inserts of the same objects carry those ids.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import kotlinx.coroutines.CoroutineScope

internal class ChatGptViewModelSendFiveAndFlowClosure(
    private val chatGptMsgRight: ChatGptMsg,
    private val chatGptMsgLeft: ChatGptMsg
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        chatGptMsgRight.id = DatabaseManager.db.chatGptDao.insert(chatGptMsgRight).toInt()
        chatGptMsgLeft.id = DatabaseManager.db.chatGptDao.insert(chatGptMsgLeft).toInt()
    }
}
