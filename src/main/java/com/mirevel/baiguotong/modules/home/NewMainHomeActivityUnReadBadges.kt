/*
 * Pushes total and home unread counts into badges; both views must be non-null.
 */
package com.mirevel.baiguotong.modules.home


internal fun NewMainHomeActivity.updateUnReadBadges(
    totalMsg: Int,
    homeMsg: Int
) {
    setUnReadCountMore(totalMsg, moreNum!!)
    setUnReadCountMore(homeMsg, homeNum!!)
}
