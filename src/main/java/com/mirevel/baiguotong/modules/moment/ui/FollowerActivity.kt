/*
 * Shows a paged list of the users who follow a given user. Tapping an avatar opens that user's
 * profile, and tapping the follow button is passed to the view model. The activity keeps the
 * paging state: page number, page size and a gate that allows one load at a time. Pages are
 * requested from the view model, and results come back through a flow collected in lifecycleScope,
 * which ends the refresh spinner, reopens loading and hands the data to the adapter.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.begin
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.core.extension.onRecyclerViewScrolled
import com.mirevel.baiguotong.databinding.ActivityFollowerBinding
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.moment.adapter.FollowAdapter
import com.mirevel.baiguotong.modules.moment.adapter.OnPagedItemClickListener
import com.mirevel.baiguotong.modules.moment.model.FollowBean
import com.mirevel.baiguotong.modules.moment.viewmodel.FollowerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FollowerActivity : Hilt_FollowerActivity<ActivityFollowerBinding>() {
    @Inject
    lateinit var adapter: FollowAdapter
    val viewModel: FollowerViewModel by viewModels()

    /**
     * Stays -1 when the launching intent carries no "postUid" extra.
     */
    var postUid: Long = -1L

    var pageNum: Int = 1
    var pageSize: Int = 30
    /**
     * Gate against duplicate page requests: cleared when a next-page request is sent and set again
     * when any data arrives from the flow.
     */
    var canLoadMore: Boolean = true

    override fun createBinding() = ActivityFollowerBinding.inflate(layoutInflater)

    override fun init() {
        postUid = intent.getLongExtra("postUid", -1L)
        // Compares the uid as a string, so a missing extra compares as "-1" and picks the other
        // title.
        topBinding.tvTitle.text = getString(if (postUid.toString() == MQTTHelper.uid) R.string.关注我的人 else R.string.关注Ta的人)
        binding.rcv.adapter = adapter
        adapter.setOnPostItemClickListener(object : OnPagedItemClickListener<FollowBean> {
            override fun onPagedItemClick(item: FollowBean, viewId: Int) {
                Log.d("动态的个人信息-->", Gson().toJson(item))
                when (viewId) {
                    R.id.iv_avatar -> {
                        // Opens the tapped user's profile, passing their uid as a Long under the
                        // same "postUid" key that init reads here.
                        startActivity(Intent(this@FollowerActivity, UserInfoActivity::class.java).putExtra("postUid", item.postsUid.toLong()))
                    }

                    R.id.tv_follow -> {
                        viewModel.follow(item)
                    }
                }
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            refreshLoading()
        }

        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (canLoadMore) {
                    // The cast throws if the list is given a layout manager that is not a
                    // LinearLayoutManager.
                    val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Request the next page; loading is re-enabled once new data arrives
                    layoutManager.onRecyclerViewScrolled(dy) {
                        canLoadMore = false
                        pageNum++
                        viewModel.getFocusList(pageNum, postUid, pageSize)
                    }
                }
            }
        })

        lifecycleScope.launch {
            // collectLatest cancels work still running for an earlier emission when a newer one
            // arrives.
            viewModel.focusList(postUid).collectLatest { data ->
                binding.refreshLayout.complete()
                canLoadMore = true
                adapter.submitData(data)
            }
        }
        // The first page is requested only after the collector has been launched.
        viewModel.getFocusList(pageNum, postUid, pageSize)
    }

    private fun refreshLoading() {
        // Only the page number is reset here; canLoadMore keeps its current value.
        pageNum = 1
        binding.refreshLayout.begin()
        binding.rcv.visibility = View.VISIBLE
        viewModel.getFocusList(pageNum, postUid, pageSize)
    }
}
