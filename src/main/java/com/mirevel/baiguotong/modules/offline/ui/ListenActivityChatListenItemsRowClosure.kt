/*
 * Draws one paged listen entry as a chat bubble inside a lazy list item and adds a 15dp spacer
 * under it. When isLeft is true, the bubble is aligned to the start. When it is false, the bubble
 * is wrapped in a full-width Box and aligned to the end. Both branches attach a layout callback
 * that writes the measured height into the shared lastItemHeight, but only for the index that is
 * currently last. The scroll effect then uses that height as its scroll offset. While an entry is
 * still a null placeholder, the method returns early, so neither a bubble nor the spacer is drawn.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.mirevel.baiguotong.modules.offline.model.OfflineListen
import com.mirevel.baiguotong.modules.offline.viewmodel.ListenViewModel

/**
 * 监听聊天项的内容渲染类
 * 根据监听数据的左右类型渲染不同布局的气泡
 * @param lazyPagingItems 分页监听数据列表
 * @param vm 监听ViewModel
 * @param backgroundColor 左侧气泡背景颜色
 * @param shape 气泡形状
 * @param border 左侧气泡边框
 * @param images 图片资源列表
 * @param lastItemHeight 共享最后一项高度的状态
 * @param backgroundColorRight 右侧气泡背景颜色
 * @param borderRight 右侧气泡边框
 */
internal class ListenActivityChatListenItemsRowClosure(
    private val lazyPagingItems: LazyPagingItems<OfflineListen>, // 分页监听数据列表
    private val vm: ListenViewModel, // 监听ViewModel
    private val backgroundColor: Color, // 左侧气泡背景颜色
    private val shape: RoundedCornerShape, // 气泡形状
    private val border: BorderStroke, // 左侧气泡边框
    private val images: List<Int>, // 图片资源列表
    private val lastItemHeight: MutableIntState, // 最后一项高度状态
    private val backgroundColorRight: Color, // 右侧气泡背景颜色
    private val borderRight: BorderStroke, // 右侧气泡边框
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * 参数为列表项作用域和当前项索引
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // 根据索引获取监听数据（可能为null）
        val listen = lazyPagingItems[index] ?: return

        // 根据数据类型加载不同的UI布局
        when (listen.isLeft) {
            // 左侧监听
            true -> {
                // Because onGloballyPositioned comes after padding in this chain, it measures
                // inside the 10dp padding. A left bubble therefore records a smaller height than a
                // right bubble of the same content, where the whole Box is measured.
                ListenItem(
                    vm, listen, // 传入数据和ViewModel
                    Modifier
                        .background(backgroundColor, shape) // 设置背景和形状
                        .border(border, shape) // 设置边框
                        .wrapContentWidth() // 宽度自适应内容
                        .padding(horizontal = 10.dp, vertical = 10.dp) // 内部间距
                        .wrapContentWidth(Alignment.Start) // 左对齐
                        .onGloballyPositioned( // 监听布局变化，记录高度
                            ChatListenItemsLeftLayout(index, lazyPagingItems, lastItemHeight)
                        ),
                    images, // 传入图片资源列表
                )
            }
            // 右侧监听
            false -> {
                // Filling the width lets CenterEnd push the bubble to the right edge. The height
                // callback sits on this Box, so it records the bubble's height including its
                // padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth() // 宽度填满父容器
                        .onGloballyPositioned( // 监听布局变化，记录高度
                            ChatListenItemsRightLayout(index, lazyPagingItems, lastItemHeight)
                        ),
                    contentAlignment = Alignment.CenterEnd // 内容右对齐
                ) {
                    // The right bubble has no callback of its own, and its height is recorded only
                    // through the surrounding Box.
                    ListenItem(
                        vm, listen, // 传入数据和ViewModel
                        Modifier
                            .background(backgroundColorRight, shape) // 设置右侧背景和形状
                            .border(borderRight, shape) // 设置右侧边框
                            .wrapContentWidth() // 宽度自适应内容
                            .padding(horizontal = 10.dp, vertical = 10.dp) // 内部间距
                            .wrapContentWidth(Alignment.End), // 右对齐
                        images, // 传入图片资源列表
                    )
                }
            }
            // 其他类型（不显示）
            else -> {}
        }

        // 每个项之间添加间隔
        Spacer(Modifier.height(15.dp))
    }
}
