/*
 * Loads one page of the share ranking list for ShareViewModel, using the same parameters as the
 * detail loader. The fetch runs inside withContext on Dispatchers.IO, so fetchShareRankingList's
 * receiver is that block's scope. The result is tagged with isLoadMore and posted to
 * getShareRankingListResult.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift.view_model

import android.content.Context

import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载分享排行列表
 * @param pageIndex Int 页码
 * @param pageSize Int 每页数量
 * @param context Context 上下文
 * @param isLoadMore Boolean 是否加载更多
 * @param viewModel ShareViewModel 实例
 */
internal class ShareViewModelGetShareRankingListClosure(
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
        // Any error has already become a ResponseResult inside the fetch, so a result always comes
        // back here to post.
        val result = withContext(Dispatchers.IO) {
            fetchShareRankingList(context, params)
        }
        result.isLoadMore = isLoadMore
        // postValue can be called from any thread, which matters because this may not be on the
        // main thread.
        viewModel.getShareRankingListResult.postValue(result)
    }
}
