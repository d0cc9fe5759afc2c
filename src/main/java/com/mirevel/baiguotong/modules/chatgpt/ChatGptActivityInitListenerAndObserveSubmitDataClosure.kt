/*
 * Suspend callback that passes each PagingData of chat messages it receives to the activity's
 * adapter through submitData.
 */
package com.mirevel.baiguotong.modules.chatgpt

import androidx.paging.PagingData

import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg

internal class ChatGptActivityInitListenerAndObserveSubmitDataClosure(private val activity: ChatGptActivity) :
    suspend (PagingData<ChatGptMsg>) -> Unit {
    override suspend fun invoke(data: PagingData<ChatGptMsg>) {
        activity.adapter.submitData(data)
    }
}
