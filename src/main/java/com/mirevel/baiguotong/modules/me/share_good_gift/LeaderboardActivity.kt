/*
 * Shows a paged ranking list with pull-to-refresh and load-more. Each gesture goes through
 * loadData, which sets pageNum and asks the view model for that page. The observer of
 * getShareRankingListResult then stops both refresh animations and merges the page into
 * selectList. On success it shows the list or an empty view; on failure it shows a toast and
 * undoes the page step.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityLeaderBoardBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.share_good_gift.adapter.LeaderboardAdapter
import com.mirevel.baiguotong.modules.me.share_good_gift.view_model.ShareViewModel
import com.mirevel.baiguotong.modules.voip.bean.ShareDetailBean
import com.mirevel.baiguotong.utils.ToastUtil

class LeaderboardActivity : BaseBindingActivity<ActivityLeaderBoardBinding>() {
    private lateinit var adapter : LeaderboardAdapter
    private val vm : ShareViewModel by viewModels()

    private var pageNum = 1
    private val pageSize = 20

    /**
     * Holds every page loaded since the last refresh and is handed to the adapter after each
     * result.
     */
    private val selectList = mutableListOf<ShareDetailBean>()
    override fun createBinding() = ActivityLeaderBoardBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(getString(R.string.排行榜))

        initRcv()
        initObserver()


        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }

        })

        loadData()
    }

    private fun initRcv(){
        adapter = LeaderboardAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = adapter

        adapter.setOnItemClickListener { mAdaper, view, i ->

        }


    }



    private fun initObserver(){
        vm.getShareRankingListResult.observe(this){
                result ->
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (result.ok()){
                // A refresh or the first load replaces the list; a load-more result is appended to
                // what is already there.
                if (result.isLoadMore != true){
                    selectList.clear()
                    adapter.notifyDataSetChanged()
                }
                result.data?.let {
                    selectList += it
                    // A page shorter than pageSize means there is nothing more to load
                    binding.srl.setEnableLoadMore(it.size >= pageSize)
                }

                // The empty view is set only when the combined list is empty, not when a single
                // load-more page comes back empty.
                if (selectList.isEmpty()){
                    adapter.setList(selectList)
                    adapter.setEmptyView(R.layout.empty_no_data)
                }else{
                    adapter.setList(selectList)
                }
            }else{
                ToastUtil.showLong(this,result.msg)
                // If loading page 3 fails, pageNum returns to 2, so the next load-more asks for
                // page 3 again; the pageNum > 1 check keeps it from going below 1.
                if (result.isLoadMore == true && pageNum > 1) {
                    pageNum--
                }
            }
        }
    }


    private fun loadData(isLoadMore : Boolean = false){
        if (isLoadMore) {
            // The page number goes up before the request and goes back down if the request
            // fails.
            pageNum++
        }else{
            // A refresh always starts again from the first page.
            pageNum = 1
        }
        // isLoadMore is passed along so the observer can read it back from result.isLoadMore.
        vm.getShareRankingList(this,pageNum,pageSize,isLoadMore)
    }
}
