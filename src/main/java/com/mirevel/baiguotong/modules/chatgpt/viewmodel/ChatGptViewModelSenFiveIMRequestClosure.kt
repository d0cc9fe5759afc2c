/*
 * Sends one chat round whose body holds the user id, the text, the chosen model and the current
 * session id. The response, or any exception thrown, goes straight back to the caller.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.modules.summary.bean.ChatFiveIMBean
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.CoroutineScope

internal class ChatGptViewModelSenFiveIMRequestClosure(
    private val content: String,
    private val currentModel: String,
    private val viewModel: ChatGptViewModel
) : suspend (CoroutineScope) -> ResponseResult<ChatFiveIMBean> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<ChatFiveIMBean> {
        val roundsBody = HashMap<String, String>().apply {
            put("uid", UserUtils.getUid())
            put("content", content)
            put("model", currentModel)
            // The !! throws NullPointerException before any request is made when no sessionId has
            // been set yet.
            put("sessionId", viewModel.sessionId!!)
        }
        return Api.get().getOpenAiRoundsChat(roundsBody.toStringRequestBody())
    }
}
