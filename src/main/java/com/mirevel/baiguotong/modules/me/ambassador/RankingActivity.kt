/*
 * Shows one ranking list that is fetched once. init sets the title, puts the adapter and its
 * load-more footer on the recycler, then starts initObserver, which subscribes to the view model's
 * ranking data before asking for page 0.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityRankingBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.ambassador.adapter.RankingListAdapter
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel

class RankingActivity : BaseBindingActivity<ActivityRankingBinding>() {
    private var adapter: RankingListAdapter? = null
    /**
     * Nothing here changes this value, so only page 0 is ever requested.
     */
    private var page = 0
    /**
     * Built on first use, which is in initObserver, from the application instance.
     */
    private val viewModel: AmbassadorModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(
            BaiGuoTongApplication.getInstance()
        ).create(
            AmbassadorModel::class.java
        )
    }

    override fun createBinding(): ActivityRankingBinding {
        return ActivityRankingBinding.inflate(
            layoutInflater
        )
    }

    override fun init() {
        setTvTitle(R.string.排行)
        adapter = RankingListAdapter()
        binding?.run {
            rcv.layoutManager = LinearLayoutManager(this@RankingActivity)
            rcv.adapter = adapter
            adapter?.loadMoreModule?.loadMoreView = WithdrawlLoadMore()
        }
        // Comes after the adapter is created so that data delivered to the observer has an adapter
        // to fill.
        initObserver()
    }

    private fun initObserver() {
        viewModel.rankingBean.observe(this) { data ->
            if (data.isNullOrEmpty()){
                adapter?.loadMoreModule?.loadMoreEnd(false)
                return@observe
            }
            adapter?.setList(data)?.also {
                adapter?.loadMoreModule?.loadMoreEnd(false)
            } ?: adapter?.loadMoreModule?.loadMoreEnd(false)
        }
        viewModel.getRankingList(this, page)
    }
}
