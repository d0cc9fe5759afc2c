/*
 * Handles each new set of paged posts: it ends the refresh animation, turns load-more back on and
 * hands the data to the posts adapter.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.paging.PagingData
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.modules.moment.model.Post

internal class UserInfoActivityInitPostsClosure(
    private val activity: UserInfoActivity,
) : suspend (PagingData<Post>) -> Unit {
    override suspend fun invoke(it: PagingData<Post>) {
        with(activity) {
            binding.refreshLayout.complete()
            canLoadMore = true
            // submitData suspends while this data is in use, so the earlier steps must come before
            // it.
            postsAdapter.submitData(it)
        }
    }
}
