/*
 * Shows a paged purchase history or arrival history, chosen by the type extra. init loads a
 * locally stored list into the adapter on the IO dispatcher. Then, on the main thread, it attaches
 * the adapter, starts a refresh, and registers the listeners and the observer. Refresh and
 * load-more both request data through the view model using the shared page counter. The observed
 * list is passed to LiveListUtil with that page and the total.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.databinding.ActivityRechargeDetailsBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.bean.ChargeDetail
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawlLoadMore
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.pay.adapter.RechargeDetailsAdapter
import com.mirevel.baiguotong.modules.pay.viewmodel.RechargeDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RechargeDetailsActivity : BaseBindingActivity<ActivityRechargeDetailsBinding>() {
    val viewModel by viewModels<RechargeDetailsViewModel>()
    override fun createBinding(): ActivityRechargeDetailsBinding {
        return ActivityRechargeDetailsBinding.inflate(
            layoutInflater
        )
    }

    private var type = 0
    lateinit var adapter: RechargeDetailsAdapter
    override fun init() {
        // 0 selects purchase records and any other value selects arrival details. The same type
        // goes to the adapter and to every request.
        type = intent.getIntExtra("type", 0)
        setTvTitle(if (type == 0)  R.string.购买记录 else R.string.到账明细)

        adapter =RechargeDetailsAdapter(type)
        lifecycleScope.launch(Dispatchers.IO) {
            // Filled on the IO dispatcher before the adapter is attached to the list.
            adapter.setListCurrent(DatabaseManager.db.currencyGeoBeanDao.getAllList())
            withContext(Dispatchers.Main) {
                binding.rcv.adapter = adapter
                adapter.loadMoreModule.loadMoreView =
                    WithdrawlLoadMore()
                binding.smartLayout.autoRefresh()
                binding.smartLayout.isRefreshing
                initListener()
                initObserver()
            }
        }
    }

    /**
     * Shared by refresh, load-more and the observer. Refresh resets it to 1 and each load-more
     * adds 1, so the observer pages with the last requested value.
     */
    private var page = 1
    private fun initListener() {
        binding?.smartLayout?.setOnRefreshListener {
            binding?.smartLayout?.isRefreshing
            page = 1
            viewModel.getRechargeDetails(page, type)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            page = page.plus(1)
            viewModel.getRechargeDetails(page, type)
        }
    }


    private fun initObserver() {
        viewModel.list.observe(this) {
            // Ends the refresh indicator on every emission, including load-more results.
            binding?.smartLayout?.finishRefresh()
            LiveListUtil<ChargeDetail>().showPageList(it, page, viewModel.total.value, adapter, 1)

        }
    }

    companion object {
        fun startPage(context: Context, type: Int) {
            context.startActivity(
                Intent(
                    context,
                    RechargeDetailsActivity::class.java
                ).putExtra("type", type)
            )
        }
    }
}
