/*
 * Shows the user's collected posts in a paged list with pull-to-refresh and loading of further
 * pages as the user scrolls. init registers for EventBus events, wires the list, then collects
 * paging data from the view model and submits it to the adapter. Resuming the screen and
 * pull-to-refresh both restart from page 1. When a CollectionDataEvent reports no data, the post
 * stored under show module id -100 is deleted from the local database.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.begin
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.core.extension.onRecyclerViewScrolled
import com.mirevel.baiguotong.databinding.ActivityCollectionBinding
import com.mirevel.baiguotong.events.CollectionDataEvent
import com.mirevel.baiguotong.events.PageData
import com.mirevel.baiguotong.modules.moment.adapter.CollectionAdapter
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.moment.model.Post
import com.mirevel.baiguotong.modules.moment.viewmodel.CollectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class CollectionActivity: Hilt_CollectionActivity<ActivityCollectionBinding>() {
    val viewModel: CollectionViewModel by viewModels()

    @Inject
    lateinit var collectionAdapter: CollectionAdapter

    /**
     * Reset to 1 by loadCollectionList and raised by one per scroll-triggered request, e.g. 1, 2,
     * 3, with 20 items asked for each time.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Set false when a next-page request starts and true again when paging data is collected, so
     * scrolling sends one request at a time.
     */
    private var canLoadMore = true

    override fun createBinding(): ActivityCollectionBinding {
        return ActivityCollectionBinding.inflate(layoutInflater)
    }

    override fun init() {
        topBinding.tvTitle.text = getString(R.string.collect)
        // Registering only when not yet registered keeps EventBus from rejecting a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initializeView()

        lifecycleScope.launch {
            // collectLatest drops handling of an older emission once a newer one arrives; each
            // emission stops the refresh indicator and reopens scroll loading.
            viewModel.getGetCollections().collectLatest { pagingData ->
                binding.refreshLayout.complete()
                canLoadMore = true
                collectionAdapter.submitData(pagingData)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the list starts again from page 1 whenever
        // the screen returns.
        loadCollectionList()
    }

    private fun initializeView() {
        binding.rcv.adapter = collectionAdapter
        binding.refreshLayout.setOnRefreshListener {
            loadCollectionList()
        }

        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The extension decides from dy whether to run the block; the guard is cleared
                // before the request so later scroll callbacks skip it until data arrives.
                if (canLoadMore) {
                    (recyclerView.layoutManager as LinearLayoutManager).onRecyclerViewScrolled(dy) {
                        canLoadMore = false
                        pageNum++
                        viewModel.getCollectionList(pageNum, pageSize)
                    }
                }
            }
        })

        collectionAdapter.setOnPagedItemClickListener {
                _, item ->
            // -100 is the show module id of the collection list
            Intent(this, PostDetailActivity::class.java).apply {
                // The cast expects every clicked item to be a Post; any other type throws
                // ClassCastException.
                putExtra("sequenceId", (item as Post).sequenceId).putExtra(
                    "showModuleId", -100
                )
            }.run(::startActivity)
        }
    }

    private fun loadCollectionList() {
        pageNum = 1
        binding.refreshLayout.begin()
        binding.rcv.visibility = View.VISIBLE
        viewModel.getCollectionList(pageNum, pageSize)
    }

    @Subscribe
    fun onCollectionDataEvent(event: CollectionDataEvent) {
        binding.refreshLayout.complete()
        // Only PageData.NONE triggers the database cleanup; every event stops the refresh
        // indicator.
        if (event.pageData == PageData.NONE) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Looks up the post filed under module id -100 and deletes it by its sequenceId as
                // an Int; a null result skips the delete.
                DatabaseManager.db.postDao.getPostsByShowModuleId(-100)?.let {
                    DatabaseManager.db.postDao.deleteById(it.sequenceId.toInt())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded register in init so the destroyed activity no longer receives
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
