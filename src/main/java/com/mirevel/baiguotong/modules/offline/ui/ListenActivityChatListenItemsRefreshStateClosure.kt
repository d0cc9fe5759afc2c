/*
 * Each call reads lazyPagingItems.loadState.refresh again, so the caller gets the refresh state as
 * it is at call time, not as it was at construction.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.mirevel.baiguotong.modules.offline.model.OfflineListen

/**
 * 监听聊天列表刷新状态读取类
 * @param lazyPagingItems 分页监听数据列表
 */
internal class ListenActivityChatListenItemsRefreshStateClosure(
    private val lazyPagingItems: LazyPagingItems<OfflineListen>,
) : Function0<LoadState> {
    /**
     * 获取当前刷新类型的加载状态
     * @return 返回refresh类型的LoadState
     */
    override fun invoke(): LoadState {
        return lazyPagingItems.loadState.refresh
    }
}
