/*
 * Opens ChatNormalActivity for the given friend using the intent built by
 * ChatNormalActivity.newIntent.
 */
package com.mirevel.baiguotong.modules.home

import android.util.Log

import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.ui.activity.ChatNormalActivity

class GoToChatNormalCoroutine(private val activity: NewMainHomeActivity, private val friendListData: FriendListData) : HandlerSuspend {

    override suspend fun invoke() {
        Log.i(activity.TAG, "doFriendList: go chat normal")
        val intent = ChatNormalActivity.newIntent(activity, friendListData)

        // Started from the application context, so Android requires the intent to carry
        // FLAG_ACTIVITY_NEW_TASK.
        BaiGuoTongApplication.getInstance().startActivity(intent)
    }
}
