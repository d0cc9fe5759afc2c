/*
 * Sends one chat message to the gateway's streaming chat endpoint and connects the server-sent
 * events to a reader coroutine through a shared deque. invoke builds the request body from a map,
 * starts the reader on viewModelScope, and then opens the event source. The listener adds "normal"
 * payloads to the deque, stores session ids on the view model, and writes chatGptMsgRight's
 * msgState to the database. On an error, close or failure it adds an empty string, and the reader
 * must see that string to stop. The deque, stringTag and both messages are shared with the reader,
 * which is launched before any event can arrive.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.UserUtils

import java.util.HashMap
import java.util.concurrent.LinkedBlockingDeque

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * A suspend lambda written as a class, so the caller can pass an instance wherever a
 * CoroutineScope block is expected.
 */
internal class ChatGptViewModelSendFiveAndFlowStreamClosure(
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
     * Returns as soon as the event source is opened; it does not wait for the stream to finish.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val fiveMap: HashMap<String, Any> = HashMap()
        fiveMap["uid"] = UserUtils.getUid()
        fiveMap["content"] = content
        fiveMap["model"] = currentModel
        // A null or empty sessionId is sent as "", for example on the first message. After the
        // server sends a "session" event, later calls send that id.
        fiveMap["sessionId"] = if (viewModel.sessionId.isNullOrEmpty()) "" else viewModel.sessionId!!
        // Asks the server for a chunked reply, which arrives below as "normal" events.
        fiveMap["stream"] = true

        // The endpoint path is appended to whatever base URL Config.getGateWay returns.
        val requestTG = Request.Builder()
            .method("POST", fiveMap.toRequestBody())
            .url(Config.getGateWay() + "microsoftOpen/openAIRoundsChat")
            .build()


        // consumes the streamed chunks queued by the listener below
        val reader = viewModel.viewModelScope.launch(
            Dispatchers.IO,
            block = ChatGptViewModelSendFiveAndFlowReadChunksClosure(process, deque, stringTag, chatGptMsgLeft, viewModel)
        )


        // OkHttp runs these listener callbacks on its own threads, not in this coroutine.
        val eventSource = EventSources.createFactory(viewModel.okHttpClient).newEventSource(
            requestTG,
            object : EventSourceListener() {
                // This is set only when printEvent receives "callStart", and the elapsed times it
                // prints are measured from it.
                private var callStartNanos: Long = 0

                // Logs the name with the seconds since callStartNanos to three decimals; a gap of
                // 1_500_000_000 ns prints as 1.500.
                private fun printEvent(name: String){
                    var type = name
                    val now = System.nanoTime()
                    if (type == "callStart") {
                        callStartNanos = now
                    }
                    Log.d(
                        viewModel.tag,
                        String.format("=====> %.3f %s%n", (now - callStartNanos) / 1e9, type))
                }

                override fun onOpen(eventSource: EventSource, response: Response) {
                    Log.d(viewModel.tag, "onOpen: $response;;")
                    printEvent("onOpen")

                    // Once the connection opens, state 2 is saved on the right message.
                    chatGptMsgRight.msgState = 2
                    DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    Log.d(viewModel.tag, "onEventAA $type: $data")
                    printEvent("onEvent")
                    // Types other than the four listed fall through and do nothing. "end" adds no
                    // marker here because onClosed does that.
                    when (type) {
                        "session" -> {
                            viewModel.sessionId = data
                        }
                        "normal" -> {
                            // The raw payload is queued as is, and the reader decodes it.
                            deque.add(data)
                        }
                        "end" -> {
                        }
                        "error" -> {
                            // Code 3105 sets state 3, and the other three listed codes set state
                            // 1. Any other code leaves the state unchanged but still posts the
                            // code and ends the stream.
                            when (data) {
                                "4007" -> {
                                    chatGptMsgRight.msgState = 1
                                    DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
                                }
                                "60010" -> {
                                    chatGptMsgRight.msgState = 1
                                    DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
                                }
                                "3105" -> {
                                    chatGptMsgRight.msgState = 3
                                    DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
                                }
                                "3116" -> {
                                    chatGptMsgRight.msgState = 1
                                    DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
                                }
                            }

                            // postValue is used because this runs off the main thread.
                            viewModel.errorCode.postValue(data)
                            // an empty entry tells the consumer the stream is over
                            deque.add("")
                        }
                    }
                }

                override fun onClosed(eventSource: EventSource) {
                    printEvent("onClosed")
                    Log.d(viewModel.tag, "onClosed: $eventSource")
                    // This marker stops the reader even when no error event came first.
                    deque.add("")
                }

                override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                    printEvent("onFailure")
                    // A failure always marks the right message with state 1 and stores it before
                    // the end marker is queued.
                    chatGptMsgRight.msgState = 1
                    DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
                    deque.add("")
                    // response can be null on a failure, and then these lines log "null".
                    printEvent("onFailure;;response" + response?.code)
                    printEvent("onFailure;;response" + response?.request?.body)
                    Log.d(viewModel.tag, "onFailure: $t")
                }
            }
        )
        // The stream is cancelled when the reader is cancelled.
        reader.invokeOnCompletion { cause -> if (cause != null) eventSource.cancel() }
    }
}
