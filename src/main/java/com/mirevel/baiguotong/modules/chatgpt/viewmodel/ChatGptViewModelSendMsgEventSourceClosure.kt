/*
 * Listens to the server-sent events of a sent chat message and feeds them to a reader through the
 * shared deque. Like the listener inside the stream closure, it saves state 2 on open, queues
 * "normal" payloads, and queues an empty end marker on error, close or failure. Unlike that
 * listener, it ignores "session" events and also handles error code 3119. It works on the same
 * chatGptMsgRight object that the caller inserted, so each insert writes that object's current
 * fields.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import android.util.Log

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg

import java.util.concurrent.LinkedBlockingDeque

import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * Built with the view model, the message whose state is tracked, and the deque that the chunk
 * reader drains.
 */
class ChatGptViewModelSendMsgEventSourceClosure internal constructor(
    private val viewModel: ChatGptViewModel,
    private val chatGptMsgRight: ChatGptMsg,
    private val deque: LinkedBlockingDeque<String>
) : EventSourceListener() {
    /**
     * This is set only when printEvent is called with "callStart".
     */
    private var callStartNanos: Long = 0
    /**
     * Logs elapsed seconds since callStartNanos to three decimals; for example, 250_000_000 ns
     * prints as 0.250.
     */
    private fun printEvent(name: String) {
        val now = System.nanoTime()
        val type = name
        if (type == "callStart") {
            callStartNanos = now
        }
        Log.d(
            viewModel.tag,
            String.format("=====> %.3f %s%n", (now - callStartNanos) / 1e9, type)
        )
    }

    /**
     * The state is written before logging, so the database shows state 2 as soon as the stream
     * opens.
     */
    override fun onOpen(eventSource: EventSource, response: Response) {
        printEvent("onOpen")
        chatGptMsgRight.msgState = 2
        DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
        Log.d(viewModel.tag, "onOpen: $response")
    }

    /**
     * Callbacks run on OkHttp threads, which is why LiveData is updated with postValue.
     */
    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        Log.d(viewModel.tag, "onEventAA $type: $data")
        printEvent("onEvent")
        when (type) {
            "normal" -> {
                deque.add(data)
            }
            "end" -> {
            }
            "error" -> {
                // Codes 4007, 60010, 3116 and 3119 set state 1, and 3105 sets state 3. Unlisted
                // codes change no state but still end the stream.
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
                    "3119" -> {
                        chatGptMsgRight.msgState = 1
                        DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
                    }
                }
                viewModel.errorCode.postValue(data)
                // an empty entry tells the consumer the stream is over
                deque.add("")
            }
        }
    }

    /**
     * A normal close queues the end marker so the reader stops and editing is enabled again.
     */
    override fun onClosed(eventSource: EventSource) {
        printEvent("onClosed")
        Log.d(viewModel.tag, "onClosed: $eventSource")
        deque.add("")
    }

    /**
     * A failed connection is saved with state 1 before the end marker is queued, so the stored
     * state is final when the reader stops.
     */
    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        printEvent("onFailure")
        chatGptMsgRight.msgState = 1
        DatabaseManager.db.chatGptDao.insert(chatGptMsgRight)
        deque.add("")
        // Both response values may be null, and are then logged as "null".
        printEvent("onFailure;;response" + response?.code)
        printEvent("onFailure;;response" + response?.request?.body)
        Log.d(viewModel.tag, "onFailure: $t")
    }
}
