/*
 * Records a failed send: sets chatGptMsgRight's state from the error text, saves it, then lets the
 * user edit again.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import kotlinx.coroutines.CoroutineScope

internal class ChatGptViewModelSendMsgAiErrorClosure(
    private val chatGptMsgRight: ChatGptMsg,
    private val text: String,
    private val viewModel: ChatGptViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // State 1 is the default. "3105" replaces it with 3, and "4007" keeps 1 but posts the code
        // to errorCode.
        chatGptMsgRight.msgState = 1
        when (text) {
            "3105" -> chatGptMsgRight.msgState = 3
            "4007" -> viewModel.errorCode.postValue(text)
        }
        DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
        viewModel.canEdit.postValue(true)
    }
}
