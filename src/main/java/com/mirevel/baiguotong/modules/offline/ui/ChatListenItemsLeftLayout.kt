package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.paging.compose.LazyPagingItems

import com.mirevel.baiguotong.modules.offline.model.OfflineListen

/**
 * 监听聊天左侧气泡最后一项布局变化回调类
 * 当布局发生变化时，如果是最后一项，则记录其高度值
 * @param index 当前项的索引
 * @param lazyPagingItems 分页数据列表
 * @param lastItemHeight 共享最后一项高度的状态
 */
internal class ChatListenItemsLeftLayout(
    private val index: Int,
    private val lazyPagingItems: LazyPagingItems<OfflineListen>,
    private val lastItemHeight: MutableIntState,
) : Function1<LayoutCoordinates, Unit> {
    /**
     * 布局变化时的回调处理
     * 检查是否为最后一项，如果是则更新最后一项高度状态
     * @param layout 布局坐标信息，包含大小等位置信息
     */
    override fun invoke(layout: LayoutCoordinates) {
        // 仅处理列表中的最后一项
        if (index == lazyPagingItems.itemCount - 1) {
            // 记录最后一项的实际高度（整数像素值）
            lastItemHeight.intValue = layout.size.height
        }
    }
}
