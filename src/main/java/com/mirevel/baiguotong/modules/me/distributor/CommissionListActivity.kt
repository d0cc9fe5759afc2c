/*
 * Pages through commission records from ExtendViewModel into a list and opens
 * CommissionDetailActivity for a tapped row. init builds the list, subscribes to the result
 * LiveData and wires pull-to-refresh and load-more, then requests page 1. Both gestures go through
 * loadData, which sets pageNum before asking the view model. The observer stops both animations,
 * then either replaces or appends to selectList and shows an empty view when no rows remain.
 * pageNum and selectList are the state shared between requests and the callback, and the observer
 * must be registered before the first request is made.
 */
package com.mirevel.baiguotong.modules.me.distributor

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.databinding.ActivityCommissionListBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.distributor.adapter.CommisionListAdapter
import com.mirevel.baiguotong.modules.me.distributor.bean.CommissionDetailBean
import com.mirevel.baiguotong.modules.me.distributor.view_model.ExtendViewModel
import com.mirevel.baiguotong.utils.ToastUtil

class CommissionListActivity : BaseBindingActivity<ActivityCommissionListBinding>() {
    private lateinit var adapter: CommisionListAdapter
    val vm by viewModels<ExtendViewModel>()
    private var pageNum = 1
    private val pageSize = 20
    /**
     * Holds every row loaded so far across pages and is handed to the adapter again after each
     * result.
     */
    private val selectList = mutableListOf<CommissionDetailBean>()

    override fun createBinding() = ActivityCommissionListBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(getString(R.string.收益明细))
        initRcv()
        initObserver()
        binding.srl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.srl.isRefreshing
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                binding.srl.isLoading
                loadData(true)
            }
        })
        loadData()
    }

    private fun initRcv() {
        adapter = CommisionListAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, CommissionDetailActivity::class.java)
            // Sends the tapped row as JSON under the same key that CommissionDetailActivity reads,
            // so the two screens must agree on the bean's shape.
            intent.putExtra(
                "EXTRA_JSON",
                GsonTools().toJson(
                    adapter.data[position]
                )
            )
            startActivity(intent)
        }
    }

    private fun initObserver() {
        vm.getCommissionListResult.observe(this) {
            //收益列表回调
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (it.ok()) {
                // A first load or refresh discards the rows already shown before the new page is
                // added, so pages never mix across refreshes.
                if (it.isLoadMore != true) {
                    selectList.clear()
                    adapter.notifyDataSetChanged()
                }
                it.data?.run {
                    selectList.addAll(this)
                    // Load-more stays on only when the page came back full: 20 rows keep it on,
                    // while 7 turn it off. A last page of exactly 20 therefore allows one more
                    // request.
                    binding.srl.setEnableLoadMore(this.size >= pageSize)
                }
                // The empty view is attached only when nothing at all has been loaded.
                if (selectList.isEmpty()) {
                    adapter.setList(selectList)
                    adapter.setEmptyView(R.layout.empty_no_data)
                } else {
                    adapter.setList(selectList)
                }

            } else {
                // Undoes the increment from loadData so a retried load-more asks for the same page
                // again; page 1 is never stepped below.
                if (it.isLoadMore == true && pageNum > 1) pageNum--
                ToastUtil.showLong(this, it.msg)
            }
        }
    }

    private fun loadData(isLoadMore: Boolean = false) {
        // Load-more advances the page; refresh and the first load restart at page 1. The page
        // number is bumped before the request and stepped back if a load-more fails.
        if (isLoadMore) pageNum++
        else pageNum = 1
        vm.getCommissionList(this, pageNum, pageSize, isLoadMore)
    }
}
