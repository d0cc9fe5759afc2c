/*
 * Forwards a permission result to MediaRouterManage.headResult with isSkip set to false, so only
 * the headset icon and toast change.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity

internal fun headResultAction(
    context: FragmentActivity,
    iv: ImageView,
    isAdaptationIpad: Boolean,
    isOffline: Boolean,
    isPex: Boolean
) {
    MediaRouterManage.headResult(context, iv, isAdaptationIpad, isOffline, isPex, false)
}
