/*
 * Applies a successful reply: the returned sessionId is kept on the view model, the reply text
 * goes into the left message and the right one gets state 2. Both messages are stored and editing
 * is re-enabled.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.util.Log
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.summary.bean.ChatFiveIMBean
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import kotlinx.coroutines.CoroutineScope

internal class ChatGptViewModelSenFiveIMReplyClosure(
    private val viewModel: ChatGptViewModel,
    private val bean: ChatFiveIMBean,
    private val chatGptMsgLeft: ChatGptMsg,
    private val chatGptMsgRight: ChatGptMsg
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // It is kept here because the next request body reads viewModel.sessionId.
        viewModel.sessionId = bean.sessionId
        Log.d("聊天返回数据", "AA sessionId==" + viewModel.sessionId)
        chatGptMsgLeft.apply {
            source = bean.content
        }
        chatGptMsgRight.apply { msgState = 2 }
        DatabaseManager.db.chatGptDao.insert(chatGptMsgLeft)
        DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
        viewModel.canEdit.postValue(true)
    }
}
