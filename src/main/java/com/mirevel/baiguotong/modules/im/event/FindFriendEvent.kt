/*
 * Bundles a FindFriend list with an Int; data class equality compares both fields.
 */
package com.mirevel.baiguotong.modules.im.event

import com.mirevel.baiguotong.modules.im.data.FindFriend

data class FindFriendEvent(
        var total: Int,//第几页
        var friends: List<FindFriend>
)
