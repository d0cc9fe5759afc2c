/*
 * Collects LoadState values and, when the user is not scrolling, jumps the list to its last item,
 * offset by the height that the bubble layout callbacks stored in lastItemHeight. For example,
 * with 12 items and a recorded height of 300, it scrolls to index 11 with scrollOffset 300 pixels.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.mirevel.baiguotong.modules.offline.model.OfflineListen

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 监听聊天列表滚动效果流收集类
 * 监听加载状态变化，当加载完成时自动滚动到列表底部
 * @param listState 列表滚动状态
 * @param lazyPagingItems 分页监听数据列表
 * @param lastItemHeight 共享最后一项高度的状态
 */
internal class ChatListenItemsScrollEffect(
    private val listState: LazyListState,
    private val lazyPagingItems: LazyPagingItems<OfflineListen>,
    private val lastItemHeight: MutableIntState,
) : FlowCollector<LoadState> {

    /**
     * 处理加载状态变化事件
     * 当列表加载完成时，自动滚动到列表底部
     * @param value 当前的加载状态
     */
    override suspend fun emit(value: LoadState) {
        // Any exception thrown while waiting or scrolling is printed and logged here and is not
        // rethrown to the flow.
        try {
            // 列表滑动中时只等待5秒，不自动滚动
            if (listState.isScrollInProgress) {
                // Waiting suspends this emit for five seconds, so this value causes no scroll and
                // the next value is not taken until the wait ends.
                delay(5000)
            } else if (lazyPagingItems.itemCount > 0) {
                // 如果列表有数据，则滚动到最后一项并以最后一项高度作为偏移量
                listState.scrollToItem(
                    index = lazyPagingItems.itemCount - 1,
                    scrollOffset = lastItemHeight.intValue
                )
            }
        } catch (e: Exception) {
            e.printStackTrace() // 打印异常堆栈
            Log.e("TAG", "TranscribeItems: $e") // 记录异常日志
        }
    }
}
