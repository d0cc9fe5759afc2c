/*
 * Suspend block that saves an edited remark. It loads the friend with the event's id from the
 * friend database, sets the remark to the event's content and writes the record back.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import com.mirevel.baiguotong.modules.im.db.FriendDBHelper
import com.mirevel.baiguotong.modules.im.event.UserInfoModifyEvent

import kotlinx.coroutines.CoroutineScope

class ChatFriendFragmentOnEventRemarkClosure(private val event: UserInfoModifyEvent) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = event.id
        val networkFriendInfo = FriendDBHelper.getInstance().queryById(id)
        // If no record has that id, nothing is written.
        if (networkFriendInfo != null) {
            networkFriendInfo.remark = event.modifyContent
            FriendDBHelper.getInstance().updateFriend(networkFriendInfo)
        }
    }
}
