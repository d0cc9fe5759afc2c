/*
 * Adds a user to a live session: the closure sends uid and liveId to the addLiveMember endpoint
 * and publishes the outcome on the view model's addLiveMember LiveData, giving observers either
 * the response data or null.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.core.extension.toRequestBody

import kotlinx.coroutines.CoroutineScope

internal class LiveViewerViewModelAddLiveMemberClosure(
    private val uid: String,
    private val liveId: Long,
    private val model: LiveViewerViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map = HashMap<String, Any>()
        map["uid"] = uid
        map["liveId"] = liveId
        val result = com.mirevel.baiguotong.api.apiCall { Api.get().addLiveMember(map.toRequestBody()) }

        if (result.okData()) {
            model.addLiveMember.postValue(result.data)
        } else {
            // A non-ok result posts null rather than skipping the post, so observers can tell the
            // failure apart from no call.
            model.addLiveMember.postValue(null)
        }
    }
}
