/*
 * Shows the ranking list in pages of 20. initView sets up the adapter and footer, subscribes, and
 * turns on auto load-more. Its listener raises page and requests that page. The observer replaces
 * the list for page 0 and appends to it for later pages. It then compares the rows loaded with the
 * view model's total to decide whether to end load-more or mark it complete.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.FragmentRankingListBinding
import com.mirevel.baiguotong.modules.base.BaseBindFragment
import com.mirevel.baiguotong.modules.me.ambassador.adapter.RankingListAdapter
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel
import kotlin.jvm.JvmStatic

class RankingListFragment : BaseBindFragment<FragmentRankingListBinding>() {
    private var adapter: RankingListAdapter? = null
    private var page = 0
    private val viewModel: AmbassadorModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(
            BaiGuoTongApplication.getInstance()
        ).create(
            AmbassadorModel::class.java
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = RankingListFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_ranking_list

    override fun initView() {
        super.initView()
        adapter = RankingListAdapter()
        binding?.run {
            rcv.layoutManager = LinearLayoutManager(requireContext())
            rcv.adapter = adapter
            adapter?.loadMoreModule?.loadMoreView = WithdrawlLoadMore()
        }
        initObserver()
        adapter?.loadMoreModule?.isAutoLoadMore = true
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            // Raised before the request so that the observer's page-0 check and the total
            // comparison use the page just asked for.
            page++
            context?.let {
                viewModel.getRankingList(it, page)
            }
        }
    }

    private fun initObserver() {
        viewModel.rankingBean.observe(this) { data ->
            if (data.isNullOrEmpty().not()) {
                if (page == 0) {
                    adapter?.setList(data)
                } else {
                    adapter?.addData(data)
                }
                // Without a total there is no way to tell where the list ends, so paging stops
                // after this page.
                if (viewModel.totalData.value == null) {
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                    return@observe
                }
                try {
                    // Loaded pages of 20 reach the total: nothing more to load
                    val i = (page + 1) * 20 - viewModel.totalData.value!!.toInt()
                    // With page 1 and a total of 45, 2*20-45 = -5, so loading continues. At page
                    // 2, 60-45 = 15, so it ends.
                    if (i >= 0) {
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    } else {
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                } catch (e: Exception) {
                    // Any failure while computing the comparison ends load-more instead of leaving
                    // the footer loading.
                    e.printStackTrace()
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                }
            } else {
                // A null or empty page means no rows remain, so paging stops.
                adapter?.loadMoreModule?.loadMoreEnd(false)
            }
        }
        // Sends the request only while a context is available. page is still 0 here, so the
        // observer replaces the list.
        context?.let {
            viewModel.getRankingList(it, page)
        }
    }
}
