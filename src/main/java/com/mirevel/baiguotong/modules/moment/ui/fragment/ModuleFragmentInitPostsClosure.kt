/*
 * Handles each PagingData of posts: clears MQTT model messages, ends the refresh animation,
 * re-enables loading, submits the data and, on the first page, may scroll to the top.
 */
package com.mirevel.baiguotong.modules.moment.ui.fragment

import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.model.Post

internal class ModuleFragmentInitPostsClosure(
    private val moduleFragment: ModuleFragment,
) : suspend (PagingData<Post>) -> Unit {

    override suspend fun invoke(pagingData: PagingData<Post>) {
        submitPagingData(pagingData)
    }

    private suspend fun submitPagingData(
        pagingData: PagingData<Post>,
    ) {
        with(moduleFragment) {
            MQTTHelper.getInstance().clearMSG_MODEL_Messages()
            binding.refreshLayout.complete()
            // Re-allows paging that the load-more closure disabled before requesting the next
            // page.
            canLoadMore = true
            if (pageNum == 1) {
                // Reset before submitting, so the scroll below happens only if updateItem turns
                // positive after this point.
                postsAdapter.updateItem = -1L
            }
            postsAdapter.submitData(pagingData)
            //转到最顶层，如果是最新更新，而不是上拉加载刷新
            if (pageNum == 1) {
                if (postsAdapter.updateItem > 0) {
                    (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(0)
                    postsAdapter.updateItem = -1L
                }

            }
        }
    }
}
