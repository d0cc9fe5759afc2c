/*
 * Orders friend entries so online ones come first; two entries with the same online state compare
 * equal.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import com.mirevel.baiguotong.modules.im.data.FriendListData

import kotlin.comparisons.compareValues

/**
 * 排序：在線优先
 */
class ChatFriendFragmentGetFriendListOnlineFirstClosure : Comparator<FriendListData> {
    override fun compare(a: FriendListData, b: FriendListData): Int {
        //首先按在线排
       val aOnLineWeight = if (a.isOnLine) -1 else 1
       val bOnLineWeight = if (b.isOnLine) -1 else 1
        // Online maps to -1 and offline to 1, so online sorts first.
        return compareValues(aOnLineWeight, bOnLineWeight)
    }
}
