/*
 * Drains Base64 chunks from the deque into the left message. After each chunk the message is
 * stored again with the text gathered so far and finalSource 0. An empty chunk stores the final
 * text with finalSource 1, re-enables editing and ends the loop. A null poll, meaning nothing has
 * arrived yet, waits 10 ms.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.util.Base64
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.LinkedBlockingDeque

internal class ChatGptViewModelSendFiveAndFlowReadChunksClosure(
    private val process: Boolean,
    private val deque: LinkedBlockingDeque<String>,
    private val stringTag: StringBuilder,
    private val chatGptMsgLeft: ChatGptMsg,
    private val viewModel: ChatGptViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // process is fixed for this call. When it is true, the loop ends only at the break below;
        // when it is false, nothing is read.
        while (process) {
            val poll = deque.poll()
            when {
                poll.isNullOrEmpty().not() -> {
                    delay(80)
                    val returnBytes = Base64.decode(poll, Base64.DEFAULT)
                    // Text builds up across chunks: chunks that decode to "He" and "llo" give
                    // source "He" and then "Hello".
                    stringTag.append(String(returnBytes))
                    chatGptMsgLeft.apply {
                        source = stringTag.toString()
                        finalSource = 0
                    }
                    DatabaseManager.db.chatGptDao.insert(chatGptMsgLeft)
                }

                // An empty chunk marks the end of the stream
                poll != null && poll.isEmpty() -> {
                    chatGptMsgLeft.apply {
                        source = stringTag.toString()
                        finalSource = 1
                    }
                    DatabaseManager.db.chatGptDao.insert(chatGptMsgLeft)
                    viewModel.canEdit.postValue(true)
                    break
                }

                else -> delay(10)
            }
        }
    }
}
