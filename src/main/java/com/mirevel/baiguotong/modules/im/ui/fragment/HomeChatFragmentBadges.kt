package com.mirevel.baiguotong.modules.im.ui.fragment

import android.view.View

/**
 * Unread support messages on the customer service badge; none hides it.
 */
internal fun updateUnReadBadge(unRead: Int, fragment: HomeChatFragment) {
    fragment.binding.tvCustomerNum.text = unRead.toString()
    fragment.binding.tvCustomerNum.visibility = if (unRead > 0) View.VISIBLE else View.GONE
}

/**
 * Unanswered friend requests on the new-friends badge.
 */
internal fun updateThreadBadge(fragment: HomeChatFragment, num: Int) {
    updateNewUserNum(fragment, num)
}
