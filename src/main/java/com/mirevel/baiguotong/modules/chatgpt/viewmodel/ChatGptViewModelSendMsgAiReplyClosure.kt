/*
 * Records a successful reply: stores the reply text in chatGptMsgLeft, sets chatGptMsgRight's
 * state to 2, saves both messages and re-enables editing.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import kotlinx.coroutines.CoroutineScope

internal class ChatGptViewModelSendMsgAiReplyClosure(
    private val chatGptMsgLeft: ChatGptMsg,
    private val text: String,
    private val chatGptMsgRight: ChatGptMsg,
    private val viewModel: ChatGptViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        chatGptMsgLeft.source = text.toString()
        chatGptMsgRight.msgState = 2
        DatabaseManager.db.chatGptDao.insert(chatGptMsgLeft)
        DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
        // canEdit is posted only after both inserts return, so input reopens once both rows are
        // written.
        viewModel.canEdit.postValue(true)
    }
}
