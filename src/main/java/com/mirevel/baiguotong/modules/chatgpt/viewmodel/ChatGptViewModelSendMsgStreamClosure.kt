/*
 * Opens a streamed reply for one message by posting the uid, content and model body to the
 * gateway's openAIChat path as OkHttp server-sent events, while a reader coroutine runs alongside.
 * The event listener and the reader share only the deque. The reader also gets stringTag and
 * chatGptMsgLeft. A failed or cancelled reader stops the request.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.UserUtils
import okhttp3.Request
import okhttp3.sse.EventSources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.LinkedBlockingDeque

internal class ChatGptViewModelSendMsgStreamClosure(
    private val content: String,
    private val currentModel: String,
    private val viewModel: ChatGptViewModel,
    private val process: Boolean,
    private val deque: LinkedBlockingDeque<String>,
    private val stringTag: StringBuilder,
    private val chatGptMsgLeft: ChatGptMsg,
    private val chatGptMsgRight: ChatGptMsg
) : suspend (CoroutineScope) -> Unit {

    /**
     * Returns as soon as both sides are wired and does not wait for the reply.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, String>()
        map["uid"] = UserUtils.getUid()
        map["content"] = content
        map["model"] = currentModel
        val requestBody = map.toStringRequestBody()
        // The path is appended straight to Config.getGateWay(), so that value must end with a
        // separator.
        val request: Request = Request.Builder().method("POST", requestBody)
            .url(Config.getGateWay() + "microsoftOpen/openAIChat").build()
        // The reply streams in as server-sent events into the deque, which is drained on the IO dispatcher
        val reader = viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = ChatGptViewModelSendMsgReadChunksClosure(process, deque, viewModel, stringTag, chatGptMsgLeft)
        )
        val factory = EventSources.createFactory(viewModel.okHttpClient)
        // The returned EventSource is kept so the stream is cancelled when the reader is cancelled.
        val eventSource = factory.newEventSource(request, ChatGptViewModelSendMsgEventSourceClosure(viewModel, chatGptMsgRight, deque))
        // The handler also runs on normal completion with a null cause, and in that case it leaves
        // the stream open.
        reader.invokeOnCompletion { cause -> if (cause != null) eventSource.cancel() }
    }
}
