/*
 * Suspend block that handles a friend-list event. A non-empty list triggers the fragment's UI
 * refresh. A null event, a null list or an empty list clears the adapter.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import android.util.Log

import com.mirevel.baiguotong.modules.im.event.FriendListEvent

import java.util.Collections

import kotlinx.coroutines.CoroutineScope

class ChatFriendFragmentOnEventClosure(private val event: FriendListEvent?, private val fragment: ChatFriendFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (event != null && event.friendDataList != null && event.friendDataList.size > 0) {
            Log.d("添加好友-->", "FriendListEvent AA")
            // updateUI takes no arguments, so the event only chooses the branch.
            fragment.updateUI()
        } else {
            Log.d("添加好友-->", "空的列表")
            fragment.friendListAdapter?.setNewInstance(Collections.emptyList())
        }
    }
}
