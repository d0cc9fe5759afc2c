/*
 * Orders friend entries by initials, uppercased first, so initials differing only in letter case
 * compare equal.
 */
package com.mirevel.baiguotong.modules.chat.fragment

import com.mirevel.baiguotong.modules.im.data.FriendListData

import kotlin.comparisons.compareValues

/**
 * 排序
 */
class ChatFriendFragmentGetFriendListByInitialsClosure : Comparator<FriendListData> {
    override fun compare(o: FriendListData, t: FriendListData): Int {
        return compareValues(o.initials.uppercase(), t.initials.uppercase());
    }
}
