/*
 * Builds the request body from the user id, message content and chosen model, sends it through
 * Api.get().getChatAi, and hands the ResponseResult back to the caller.
 */
package com.mirevel.baiguotong.modules.chatgpt.viewmodel

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ResponseResult
import com.mirevel.baiguotong.core.extension.toStringRequestBody
import com.mirevel.baiguotong.utils.UserUtils
import kotlinx.coroutines.CoroutineScope
import java.util.HashMap

internal class ChatGptViewModelSendMsgAiRequestClosure(
    private val content: String,
    private val currentModel: String
) : suspend (CoroutineScope) -> ResponseResult<String> {

    override suspend fun invoke(scope: CoroutineScope): ResponseResult<String> {
        // These three keys form the whole body, and the stream closure builds the same map for its
        // request.
        val map = HashMap<String, String>()
        map["uid"] = UserUtils.getUid()
        map["content"] = content
        map["model"] = currentModel
        return Api.get().getChatAi(map.toStringRequestBody())
    }
}
