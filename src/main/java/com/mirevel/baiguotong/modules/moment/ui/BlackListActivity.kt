/*
 * Shows a paged blacklist of FollowBean rows using BlackListViewModel and FollowAdapter. init sets
 * up the adapter, pull-to-refresh, scroll paging, and a coroutine that feeds the view model's
 * stream into the adapter. Every load passes pageNum and pageSize to getFocusList. canLoadMore is
 * cleared by the scroll listener and set again by the collector. The activity registers with
 * EventBus in init and unregisters in onDestroy.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.begin
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.core.extension.onRecyclerViewScrolled
import com.mirevel.baiguotong.databinding.ActivityBlackListBinding
import com.mirevel.baiguotong.events.CollectionDataEvent
import com.mirevel.baiguotong.events.PageData
import com.mirevel.baiguotong.modules.moment.adapter.FollowAdapter
import com.mirevel.baiguotong.modules.moment.adapter.OnPagedItemClickListener
import com.mirevel.baiguotong.modules.moment.model.FollowBean
import com.mirevel.baiguotong.modules.moment.viewmodel.BlackListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class BlackListActivity : Hilt_BlackListActivity<ActivityBlackListBinding>() {
    /**
     * Starts at 1. Refresh resets it to 1 and each near-end scroll adds 1, so two scrolls request
     * pages 2 then 3.
     */
    var pageNum = 1
    var pageSize = 30
    /**
     * Stays false from a scroll-triggered request until the collector receives data, so scrolling
     * doesn't stack extra page requests.
     */
    var canLoadMore = true

    val viewModel: BlackListViewModel by viewModels()

    @Inject
    lateinit var adapter: FollowAdapter

    override fun createBinding(): ActivityBlackListBinding {
        return ActivityBlackListBinding.inflate(
            layoutInflater
        )
    }

    override fun init() {

        topBinding.apply {
            tvTitle.text = getString(R.string.黑名单)
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.apply {


            rcv.adapter = adapter
            adapter.isBlacklist = true
            adapter.setOnPostItemClickListener(object : OnPagedItemClickListener<FollowBean> {
                override fun onPagedItemClick(item: FollowBean, viewId: Int) {
                    when (viewId) {
                        // Only taps on an item's tv_follow view are handled, and they pass that
                        // item to viewModel.blacklist.
                        R.id.tv_follow -> {
                            viewModel.blacklist(item)
                        }
                    }
                }
            })

            refreshLayout.setOnRefreshListener {
                refreshLoading()
            }

            // Requests the next page when the list is scrolled near its end
            rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast assumes rcv uses a LinearLayoutManager; any other manager throws
                    // ClassCastException here.
                    if (canLoadMore)
                        (recyclerView.layoutManager as LinearLayoutManager).onRecyclerViewScrolled(dy) {
                            canLoadMore = false
                            pageNum += 1
                            viewModel.getFocusList(pageNum, pageSize)
                        }
                }
            })
            lifecycleScope.launch {
                // The no-argument overload supplies the stream. collectLatest cancels an
                // unfinished block when a newer value arrives.
                viewModel.getFocusList().collectLatest {
                    refreshLayout.complete()
                    canLoadMore = true
                    adapter.submitData(it)
                }
            }
            // The first page is requested only after the collector is launched.
            viewModel.getFocusList(pageNum, pageSize)

        }
    }

    private fun refreshLoading() {
        pageNum = 1
        binding.apply {
            refreshLayout.begin()
            rcv.visibility = View.VISIBLE
            viewModel.getFocusList(pageNum, pageSize)

        }
    }
    @Subscribe
    fun onCollectionDataEvent(event: CollectionDataEvent) {
        // Only COLLECT events stop the refresh indicator.
        if (event.pageData == PageData.COLLECT) {
            binding.refreshLayout.complete()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
