/*
 * Drains the shared deque that the event listener fills. Each non-empty chunk is decoded from
 * Base64, appended to stringTag, and saved as the left message's source. The first empty string
 * stops the loop and enables input. If process is false, the loop never runs.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.util.Base64
import android.util.Log

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg

import java.util.concurrent.LinkedBlockingDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ChatGptViewModelSendMsgReadChunksClosure(
    private val process: Boolean,
    private val deque: LinkedBlockingDeque<String>,
    private val viewModel: ChatGptViewModel,
    private val stringTag: StringBuilder,
    private val chatGptMsgLeft: ChatGptMsg
) : suspend (CoroutineScope) -> Unit {

    /**
     * poll does not block; an empty deque returns null, and the loop waits 10 ms before trying
     * again.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // chunks arrive base64-encoded and are appended to the left message
        var msg: String?
        while (process) {
            msg = deque.poll()
            Log.d(viewModel.tag, "msg==$msg")
            when {
                msg?.isNotEmpty() == true -> {
                    // The 80 ms pause slows each update, so a burst of chunks shows as several
                    // database writes instead of one jump.
                    delay(80)
                    // Flag 0 is Base64.DEFAULT. The whole accumulated text is saved each time, not
                    // just the new chunk.
                    stringTag.append(String(Base64.decode(msg, 0)))
                    chatGptMsgLeft.source = stringTag.toString()
                    DatabaseManager.db.chatGptDao.insert(chatGptMsgLeft)
                }
                msg?.isEmpty() == true -> {
                    // an empty entry ends the stream; input is allowed again
                    viewModel.canEdit.postValue(true)
                    break
                }
                else -> {
                    // A null poll means nothing is queued yet, so the loop waits briefly instead
                    // of spinning.
                    delay(10)
                }
            }
        }
    }
}
