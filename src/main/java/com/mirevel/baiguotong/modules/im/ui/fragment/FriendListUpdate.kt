/*
 * Fills msgFriendList from the friend database and chooses where to show it. If any entry is not
 * type "4", the list goes into chatAdapter on mRcv. Otherwise mRcv shows channelAdapter, and the
 * entries go into footAdapter inside a footer view, which is removed when the list is empty. Each
 * adapter is created once and reloaded with the sorted list on later calls.
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import android.util.Log
import com.mirevel.baiguotong.modules.im.adapter.ModifyChatListAdapter
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.FriendDBHelper

internal fun updateFriendList(fragment: HomeChatFragment, msgFriendList: MutableList<FriendListData>) {
    // Replaces the official list's item click handler with one that does nothing.
    fragment.officialAdapter?.setIMClickItemListener {
    }
    // true when at least one friend entry is not of type "4"
    var flag = false
    // Entries with null data are skipped; msgFriendList is appended to, never cleared here.
    for (data in FriendDBHelper.getInstance().listDataList) {
        if (data.data != null) {
            if ("4" != data.type) {
                flag = true
            }
            data.checkCombinationName()
            msgFriendList.add(data)
        }
    }
    Log.d(
        "好友的消息条数------>",
        msgFriendList.size.toString()
    )
    if (!msgFriendList.isNullOrEmpty() && flag) {
        if (fragment.chatAdapter == null) {
            fragment.chatAdapter = ModifyChatListAdapter(
                fragment.activity,
                fragment.sort(msgFriendList)
            )
            fragment.binding.mRcv.adapter = fragment.chatAdapter
        } else {

            // Reassigned because an earlier call may have left channelAdapter on mRcv.
            fragment.binding.mRcv.adapter = fragment.chatAdapter
            fragment.chatAdapter!!.loadNewData(fragment.sort(msgFriendList))
            fragment.chatAdapter!!.notifyDataSetChanged()
        }
    } else {
        fragment.binding.mRcv.adapter = fragment.channelAdapter
        if (msgFriendList.size > 0) {
            // Keeps repeated updates from adding the footer twice.
            if (fragment.channelAdapter!!.footerLayoutCount == 0) {
                fragment.channelAdapter!!.addFooterView(fragment.footView!!)
            }
            if (fragment.footAdapter == null) {
                fragment.footAdapter = ModifyChatListAdapter(
                    fragment.activity,
                    fragment.sort(msgFriendList)
                )
                fragment.footRcv!!.adapter = fragment.footAdapter
            } else {

                fragment.footAdapter!!.loadNewData(fragment.sort(msgFriendList))
                fragment.footAdapter!!.notifyDataSetChanged()
            }
        } else {
            fragment.channelAdapter!!.removeFooterView(fragment.footView!!)
        }
    }

    // Reattached on every call; the handler asserts each clicked item is non-null.
    fragment.chatAdapter?.setIMClickItemListener { data ->
        fragment.addPre(data!!)
    }
}
