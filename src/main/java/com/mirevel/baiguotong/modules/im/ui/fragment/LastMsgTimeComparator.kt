/*
 * Orders friend entries by last message time, newest first, treating a null entry, null data or
 * empty time as "0".
 */
package com.mirevel.baiguotong.modules.im.ui.fragment

import com.mirevel.baiguotong.modules.im.data.FriendListData
import java.util.Comparator

class LastMsgTimeComparator : Comparator<FriendListData?> {
    override fun compare(o1: FriendListData?, o2: FriendListData?): Int {
        val o1Time: String = when {
            o1?.data?.lastMsgTime.isNullOrEmpty() -> "0"
            else -> o1?.data!!.lastMsgTime
        }
        val o2Time: String = when {
            o2?.data?.lastMsgTime.isNullOrEmpty() -> "0"
            else -> o2?.data!!.lastMsgTime
        }
        // Equal strings short-circuit; otherwise "200" against "150" gives 150.compareTo(200) =
        // -1, so "200" sorts first.
        if (o1Time == o2Time) {
            return 0
        }
        // Later times sort first; non-numeric times count as 0.
        return (o2Time.toLongOrNull() ?: 0L).compareTo(o1Time.toLongOrNull() ?: 0L)
    }
}
