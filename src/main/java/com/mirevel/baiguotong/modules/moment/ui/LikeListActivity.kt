/*
 * Shows the users who liked one moment, identified by the "sequenceId" intent extra, and loads
 * them page by page through the view model. `init` starts collecting the view model's flow and
 * then requests page 1. Pull-to-refresh requests page 1 again, and scrolling requests the next
 * page. Each emission stops the refresh indicator, re-opens paging and hands the data to the
 * adapter. The EventBus registration made in `init` is released in `onDestroy`.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.core.extension.onRecyclerViewScrolled
import com.mirevel.baiguotong.databinding.ActivityLikeListBinding
import com.mirevel.baiguotong.modules.moment.adapter.LikeAdapter
import com.mirevel.baiguotong.modules.moment.viewmodel.LikeListViewModel
import com.mirevel.baiguotong.modules.voip.event.DismissEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LikeListActivity : Hilt_LikeListActivity<ActivityLikeListBinding>() {

    @Inject
    lateinit var likeAdapter: LikeAdapter
    private val viewModel: LikeListViewModel by viewModels()
    /**
     * Stays -1 when the intent carries no "sequenceId" extra, and that value is still sent to the
     * view model.
     */
    private var sequenceId = -1L
    private var pageNum = 1
    private var pageSize = 40
    /**
     * Blocks further page requests from the moment one is made until the flow emits again, so
     * repeated scroll callbacks cannot request the same page twice.
     */
    private var canLoadMore = true

    override fun createBinding(): ActivityLikeListBinding {
        return ActivityLikeListBinding.inflate(layoutInflater)
    }

    override fun init() {
        EventBus.getDefault().register(this)
        sequenceId = intent.getLongExtra("sequenceId", -1L)
        topBinding.tvTitle.text = getString(R.string.点赞的人)
        binding.rcvLike.adapter = likeAdapter
        binding.refreshLayout.setOnRefreshListener { refreshLoading() }
        binding.rcvLike.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (canLoadMore) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.onRecyclerViewScrolled(dy) {
                        canLoadMore = false
                        // The pre-increment means the first scroll-triggered load asks for page 2,
                        // because page 1 was already requested at the end of `init`.
                        viewModel.getLikeList(sequenceId, ++pageNum, pageSize)
                    }
                }
            }

        })
        lifecycleScope.launch {
            // `collectLatest` drops the handling of an older emission still in progress when a
            // newer one arrives.
            viewModel.likes(sequenceId).collectLatest {
                binding.refreshLayout.complete()
                canLoadMore = true
                likeAdapter.submitData(it)
            }
        }
        viewModel.getLikeList(sequenceId, pageNum, pageSize)
    }

    private fun refreshLoading() {
        // Only the page number is reset here, so `canLoadMore` stays whatever it was until the
        // next emission.
        pageNum = 1
        viewModel.getLikeList(sequenceId, pageNum, pageSize)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissEvent(event: DismissEvent) {
        // Stops the refresh indicator whenever a `DismissEvent` is posted, delivered on the main
        // thread.
        binding.refreshLayout.complete()
    }

}
