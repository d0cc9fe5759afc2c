package com.mirevel.baiguotong.modules.home

import kotlin.jvm.internal.Ref

/**
 * Both badge views are force-unwrapped, so this must only run after moreNum and homeNum are set,
 * or it throws.
 */
internal fun NewMainHomeActivity.updateUnReadBadges(
    totalMsg: Ref.IntRef,
    homeMsg: Ref.IntRef
) {
    setUnReadCountMore(totalMsg.element, moreNum!!)
    setUnReadCountMore(homeMsg.element, homeNum!!)
}
