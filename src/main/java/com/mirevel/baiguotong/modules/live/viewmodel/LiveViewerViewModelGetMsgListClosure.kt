/*
 * Loads the stored messages for liveId from the local database and posts a mutable copy of that
 * list to viewModel.msgList, running in whatever context the caller uses.
 */
package com.mirevel.baiguotong.modules.live.viewmodel

import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class LiveViewerViewModelGetMsgListClosure(
    private val liveId: Long,
    private val viewModel: LiveViewerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val messageList = DatabaseManager.db.liveViewerMsgDao.getMsgList(liveId)
        viewModel.msgList.postValue(messageList.toMutableList())
    }
}
