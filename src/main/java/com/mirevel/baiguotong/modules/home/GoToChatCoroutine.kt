/*
 * Looks up fromId in the friend database; if a friend is found, it opens the normal chat through
 * GoToChatNormalCoroutine on the main thread, otherwise it only logs.
 */
package com.mirevel.baiguotong.modules.home

import android.util.Log

import com.mirevel.baiguotong.modules.im.db.FriendDBHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoToChatCoroutine(private val fromId: String,private val activity: NewMainHomeActivity) : HandlerSuspend {

    override suspend fun invoke() {
        FriendDBHelper.getInstance().queryById(fromId)?.let {
            withContext(Dispatchers.Main) {
                GoToChatNormalCoroutine(activity, it).invoke()
            }
        } ?: Log.i(activity.TAG, "goToChat: 不存在")
    }
}
