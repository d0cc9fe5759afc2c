/*
 * Shows a paged list of reward details with pull-to-refresh and load-more. The activity sets up
 * the list and the observer, then requests page 1. Each request goes through
 * ShareViewModel.getShareDetailList. One observer handles every result: it stops both spinners,
 * then replaces or extends selectList, which feeds the adapter.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityRewardDetailBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.share_good_gift.adapter.RewardDetailAdapter
import com.mirevel.baiguotong.modules.me.share_good_gift.view_model.ShareViewModel
import com.mirevel.baiguotong.modules.voip.bean.ShareDetailBean
import com.mirevel.baiguotong.utils.ToastUtil

class RewardDetailActivity : BaseBindingActivity<ActivityRewardDetailBinding>() {
    private lateinit var adapter: RewardDetailAdapter

    // ViewModel
    private val vm by viewModels<ShareViewModel>()
    private var pageNum = 1
    private val pageSize = 20

    /**
     * Holds every row loaded since the last refresh, across all pages, and is passed to the
     * adapter on each result.
     */
    private val selectList = mutableListOf<ShareDetailBean>()
    override fun createBinding(): ActivityRewardDetailBinding =
        ActivityRewardDetailBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(getString(R.string.奖励明细))
        initRcv()
        initObserver()

        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = loadData()
            override fun onLoadMore(refreshLayout: RefreshLayout) = loadData(true)
        })

        loadData()
    }

    private fun initRcv() {
        adapter = RewardDetailAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = adapter
        adapter.setOnItemClickListener { mAdaper, view, position ->

        }

    }

    private fun initObserver() {
        vm.getShareDetailListResult.observe(this) {
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (it.ok()) {
                // A null isLoadMore counts as a refresh, so earlier rows are dropped before the
                // new page is added; load-more results are appended instead.
                if (it.isLoadMore != true) {
                    selectList.clear()
                    adapter.notifyDataSetChanged()
                }
                it.data?.let { list ->
                    selectList.addAll(list)
                    // Load-more stays on only while pages come back full: with pageSize 20, a page
                    // of 20 keeps it enabled, while a page of 7 turns it off as the last page.
                    binding.srl.setEnableLoadMore(list.size >= pageSize)
                }
                adapter.setList(selectList)
                // The empty view is set only when no rows have accumulated, such as a refresh that
                // returns nothing.
                if (selectList.isEmpty()) adapter.setEmptyView(R.layout.empty_no_data)
            } else {
                // The pageNum > 1 check keeps the page number from going below 1.
                if (it.isLoadMore == true && pageNum > 1) pageNum--
                ToastUtil.showLong(this, it.msg)
            }

        }
    }

    private fun loadData(isLoadMore: Boolean = false) {
        // Pull-to-refresh restarts at page 1; load-more advances one page. A failed load-more
        // rolls the page number back in the observer, so the same page is requested again.
        if (isLoadMore) pageNum++ else pageNum = 1
        vm.getShareDetailList(this, pageNum, pageSize, isLoadMore)

    }
}
