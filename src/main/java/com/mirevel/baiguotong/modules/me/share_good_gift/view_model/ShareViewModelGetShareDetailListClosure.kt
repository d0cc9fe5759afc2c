/*
 * Loads one page of the share detail list and hands it to ShareViewModel. The instance is itself a
 * suspend (CoroutineScope) -> Unit, so it can run wherever such a block is expected. It builds the
 * request map and runs fetchShareDetailList on the IO dispatcher. It then marks whether the page
 * was a load-more and posts it to getShareDetailListResult.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift.view_model

import android.content.Context

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载分享明细列表
 * @param pageIndex Int 页码
 * @param pageSize Int 每页数量
 * @param context Context 上下文
 * @param isLoadMore Boolean 是否加载更多
 * @param viewModel ShareViewModel 实例
 */
internal class ShareViewModelGetShareDetailListClosure(
    private val pageIndex: Int,
    private val pageSize: Int,
    private val context: Context?,
    private val isLoadMore: Boolean,
    private val viewModel: ShareViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = hashMapOf<String, Any>(
            "id" to System.currentTimeMillis(),
            "uid" to MQTTHelper.uid,
            "pageIndex" to pageIndex,
            "pageSize" to pageSize
        )
        val result = withContext(Dispatchers.IO) {
            fetchShareDetailList(context, params)
        }
        // The flag is set on the returned object so observers can tell a load-more page from a
        // first page.
        result.isLoadMore = isLoadMore
        viewModel.getShareDetailListResult.postValue(result)
    }
}
