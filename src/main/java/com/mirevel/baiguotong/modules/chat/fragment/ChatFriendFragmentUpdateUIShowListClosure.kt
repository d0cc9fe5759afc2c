/*
 * Suspend block that shows a friend list in the fragment. An empty list clears the adapter and
 * hides the list view. Otherwise the view is shown and the list goes to initData.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import android.util.Log
import android.view.View

import com.mirevel.baiguotong.modules.im.data.FriendListData

import kotlinx.coroutines.CoroutineScope

class ChatFriendFragmentUpdateUIShowListClosure(private val list:List<FriendListData>,private val fragment: ChatFriendFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (list.isEmpty()) {
            //无好友数据
            fragment.friendListAdapter?.setNewInstance(emptyList())
            Log.d("添加好友-->", "updateUI 空的列表")
            fragment.binding?.mRcv?.visibility = View.GONE
        } else {
            Log.d("添加好友-->", "updateUI 存在数据")
            // Visibility must be set back here, since an earlier empty list may have hidden the
            // view.
            fragment.binding?.mRcv?.visibility = View.VISIBLE
            fragment.initData(list, "")
        }
    }
}
