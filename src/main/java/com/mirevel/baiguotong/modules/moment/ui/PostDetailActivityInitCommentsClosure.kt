package com.mirevel.baiguotong.modules.moment.ui

import androidx.paging.PagingData
import com.mirevel.baiguotong.modules.moment.model.Comment

// Counts each emitted comment page and hands it to the comment adapter
internal class PostDetailActivityInitCommentsClosure(
    private val activity: PostDetailActivity
) : suspend (PagingData<Comment>) -> Unit {

    override suspend fun invoke(data: PagingData<Comment>) {
        activity.initTimes++
        if (data != null) {
            activity.canLoadMore = true
        }
        // Every emission is handed to the adapter, and initTimes counts each one.
        activity.commentListAdapter.submitData(data)
    }
}
