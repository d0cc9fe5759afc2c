/*
 * Reapplies the display settings to the adapter: source visibility, text size, and source and
 * target colors. It then redraws the page and list and scrolls the list to a suitable item.
 */
package com.mirevel.baiguotong.modules.me.ar

import kotlinx.coroutines.CoroutineScope

/**
 * 刷新列表展示并滚动到合适位置。
 */
internal class ARProjectionActivitySkipSettingResultRefreshClosure(
    private val activity: ARProjectionActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.arAdapter?.upDataView(activity.isShowSource, activity.tvSizeInt, activity.colorIntSource, activity.colorIntTarget)
        activity.upDataView()
        activity.arAdapter?.notifyDataSetChanged()
        activity.arAdapter?.let { adapter ->
            if (activity.arAdapter?.data?.isNotEmpty() == true) {
                // With TTS on, the playing item stays in view. currentPosition is used when it
                // lies in 0..itemCount-1, for example 2 of 5 items. Otherwise, or with TTS off,
                // the list scrolls to the last item.
                if (activity.isTtsOpen) {
                    val posit = adapter.itemCount
                    if (activity.currentPosition in 0..posit - 1) {
                        activity.binding.rcv.smoothScrollToPosition(activity.currentPosition)
                    } else {
                        activity.binding.rcv.smoothScrollToPosition(adapter.itemCount - 1)
                    }
                } else {
                    activity.binding.rcv.smoothScrollToPosition(adapter.itemCount - 1)
                }
            }
        }
    }
}
