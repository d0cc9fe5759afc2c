/*
 * Suspend block that takes a fragment and a count and writes the count into the new-friend badge.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import android.view.View

import kotlinx.coroutines.CoroutineScope

class ChatFriendFragmentAddThreadBadgeClosure(private val fragment: ChatFriendFragment, private val num: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.tvNewFriendNum.text = num.toString()
        // Zero or negative counts hide the badge.
        fragment.binding.tvNewFriendNum.visibility = if (num > 0) View.VISIBLE else View.GONE
    }
}
