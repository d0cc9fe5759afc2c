/*
 * Lists a user's fans in a pull-to-refresh RecyclerView that can load more. startPage passes the
 * target uid as an intent extra. Refreshing and loading more both call getFollowed with the
 * current page. The observer on followedBlogger ends the refresh, then hands the result, the page,
 * the total from followTotalData and the adapter to LiveListUtil.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.databinding.ActivityFansAndFollowBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.live.adapters.FansFollowListAdapter
import com.mirevel.baiguotong.modules.live.beans.BloggerBean
import com.mirevel.baiguotong.modules.live.enums.StartPageEnum
import com.mirevel.baiguotong.modules.live.viewmodel.BloggerUserModel
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawlLoadMore

class FansAndFollowActivity : BaseBindingActivity<ActivityFansAndFollowBinding>() {

    /**
     * Nothing in this class reassigns it, so the fans flag passed to getFollowed is always true
     * here.
     */
    private var startPageEnum = StartPageEnum.FANS_LIST

    companion object {
        fun startPage(context: Context, uid: String) {
            context.startActivity(Intent(context, FansAndFollowActivity::class.java).apply {
                putExtra("uid", uid)
            })
        }
    }

    override fun createBinding() = ActivityFansAndFollowBinding.inflate(layoutInflater)
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(BaiGuoTongApplication.getInstance())
            .create(BloggerUserModel::class.java)
    }
    private lateinit var adapter: FansFollowListAdapter
    /**
     * 1-based page of the last request; it is reset to 1 on refresh and raised before each
     * load-more.
     */
    private var page = 1

    override fun init() {
        setTvTitle(R.string.粉丝)
        uid = intent.getStringExtra("uid")
        // The adapter must be assigned here before initListener runs, because initListener reads
        // the lateinit adapter and would throw otherwise.
        binding?.apply {
            adapter = FansFollowListAdapter()
            rcv.layoutManager = LinearLayoutManager(this@FansAndFollowActivity)
            rcv.adapter = adapter
            adapter.loadMoreModule.loadMoreView = WithdrawlLoadMore()
            binding?.smartLayout?.autoRefresh()
            binding?.smartLayout?.isRefreshing
        }
        initListener()
        initObserver()
    }

    private fun initListener() {
        binding?.smartLayout?.setOnRefreshListener {
            binding?.smartLayout?.isRefreshing
            page = 1
            viewModel.getFollowed(
                page, startPageEnum == StartPageEnum.FANS_LIST, uid
            )
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so after a refresh two load-mores ask for page 3.
            page++
            viewModel.getFollowed(
                page, startPageEnum == StartPageEnum.FANS_LIST, uid
            )
        }
    }

    private fun initObserver() {
        viewModel.followedBlogger.observe(this, Observer {
            binding?.smartLayout?.finishRefresh()
            // showPageList receives the page value read when the result arrives, so it relies on
            // page not changing between the request and the response.
            LiveListUtil<BloggerBean>().showPageList(
                it,
                page,
                viewModel.followTotalData.value,
                adapter
            )
        })
    }
}
