/*
 * Records a failed send: the message gets state 1, or 3 for code 3105, and code 4007 is also
 * published through errorCode. The message is then stored and editing is re-enabled.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import kotlinx.coroutines.CoroutineScope

internal class ChatGptViewModelSenFiveIMErrorClosure(
    private val chatGptMsgRight: ChatGptMsg,
    private val code: String,
    private val viewModel: ChatGptViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        chatGptMsgRight.apply { msgState = 1 }
        when (code) {
            "3105" -> {
                chatGptMsgRight.apply { msgState = 3 }
            }

            "4007" -> {
                viewModel.errorCode.postValue("4007")
            }
        }
        DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
        // postValue lets this be called from any thread.
        viewModel.canEdit.postValue(true)
    }
}
