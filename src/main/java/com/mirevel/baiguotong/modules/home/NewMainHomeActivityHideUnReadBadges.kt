/*
 * Hides both unread badge views, skipping any that are null.
 */
package com.mirevel.baiguotong.modules.home

internal fun NewMainHomeActivity.hideUnReadBadges() {
    moreNum?.isVisible = false
    homeNum?.isVisible = false
}
