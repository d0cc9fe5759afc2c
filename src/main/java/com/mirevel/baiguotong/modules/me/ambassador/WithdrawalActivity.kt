/*
 * Shows the user's withdrawable balance and a paged list of past withdrawals, and opens the
 * balance or cash withdrawal screen. The `page` field is shared by pull-to-refresh, load-more and
 * the withdrawal result callback. Each of these requests records for the current `page`, and the
 * observer passes the same value to `showPageList` with the returned list. Returning from a
 * withdrawal always reloads the balance and restarts the list at page 0.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityWithdrawalBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.me.ambassador.adapter.WithdrawalDetailsAdapter
import com.mirevel.baiguotong.modules.me.ambassador.bean.WithdrawDetail
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.SystemUtil

/**
 * 提现
 */
class WithdrawalActivity : BaseBindingActivity<ActivityWithdrawalBinding>() {
    /**
     * Starts at 0. Refresh and the withdrawal result set it back to 0, and load-more increments it
     * before requesting.
     */
    private var page: Int = 0//页码
    private var withdrawalDetailsAdapter: WithdrawalDetailsAdapter? = null
    /**
     * Balance in display units, taken from `withdrawPoint` divided by 100. It is passed on to the
     * withdrawal screen.
     */
    private var point: Double = 0.0//可用积分

    private val viewModel: AmbassadorModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(
            BaiGuoTongApplication.getInstance()).create(AmbassadorModel::class.java)
    }

    /**
     * 提现结果回调
     */
    private val withdrawalResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs whatever result code the withdrawal screen returns, so the balance and list are
        // reloaded even after a cancel.
        viewModel.getCommission(this)
        page = 0
        viewModel.getWithdrawalRecord(this, page)
    }

    override fun createBinding() = ActivityWithdrawalBinding.inflate(layoutInflater);

    override fun init() {
        setTvTitle(R.string.提现)
        setIvRight(R.drawable.icon_query)
        withdrawalDetailsAdapter = WithdrawalDetailsAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = withdrawalDetailsAdapter
        withdrawalDetailsAdapter?.loadMoreModule?.loadMoreView = WithdrawlLoadMore()
        binding?.smartLayout?.autoRefresh()
        binding?.smartLayout?.isRefreshing
        initListener()
        initObserver()
    }

    private fun initListener() {
        //余额提现
        binding.btnBalance.setOnClickListener {
            // The second argument picks the withdrawal kind: 0 here for balance, 1 below for cash.
            withdrawalResult.launch(WithdrawalDetailsActivity.skipPage(
                this,
                0,
                point))
        }
        //现金提现
        binding.btnCash.setOnClickListener {
            withdrawalResult.launch(WithdrawalDetailsActivity.skipPage(
                this,
                1,
                point))
        }

        binding.ivCustomer.setOnClickListener {
            startActivity(SupportChatActivity.newIntent(this, LoginManage.customerServiceInfo()))
        }


        // More records load only when the user taps the footer, and not when the first page
        // doesn't fill the screen.
        withdrawalDetailsAdapter?.loadMoreModule?.let {
            it.isAutoLoadMore = false
            it.enableLoadMoreEndClick = true
            it.isEnableLoadMoreIfNotFullPage = false
        }
        binding?.smartLayout?.setOnRefreshListener {
            binding?.smartLayout?.isRefreshing
            page = 0
            viewModel.getWithdrawalRecord(this, page)
        }
        withdrawalDetailsAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Incremented before the request, so the observer sees the page just fetched. For
            // example, after page 0 a tap requests page 1.
            page++
            viewModel.getWithdrawalRecord(this, page)
        }

    }

    private fun initObserver() {
        viewModel.withdrawPoint.observe(this, Observer {
            // Divides by 100 to two decimals, so 12345 becomes 123.45. A balance of zero or less
            // hides both withdrawal buttons, and nothing here shows them again.
            point = SystemUtil.div(it.toLong(), 100.0, 2)
            binding.tvBalance.text = point.toString()
            if (point <= 0) {
                binding.tvBalance.text = point.toString()
                binding.btnBalance.visibility = View.GONE
                binding.btnCash.visibility = View.GONE
            }
        })
        viewModel.getCommission(this)
        viewModel.withdrawDetail.observe(this, Observer { list ->
            binding?.smartLayout?.finishRefresh()
            withdrawalDetailsAdapter?.let {
                LiveListUtil<WithdrawDetail>().showPageList(list,
                    page,
                    viewModel.totalData.value,
                    it, 0)
            }
        })
        //点击某一行提现记录
        withdrawalDetailsAdapter?.setOnItemClickListener { adapter, view, position ->
            val key = withdrawalDetailsAdapter?.let {
                if (it != null) {
                    // `position` indexes the adapter's current data, and the matching record opens
                    // in `WithdrawalRecordActivity`.
                    it.data?.get(position)
                } else {
                    null
                }
            }
            key?.let {
                WithdrawalRecordActivity.skipPage(this, key)
            }
        }
    }

    override fun onIvRightClick() {
        super.onIvRightClick()
        val intent =Intent()
        // The help page URL carries the app's language type as the `lan` query value.
        intent.putExtra("url", "https://www.vendor-site.example/help/explain/withdrawal-cash.html?lan=${AppUtil.languageType}")
        intent.putExtra("title",getString(R.string.提现说明))
        intent.setClass(this,WebViewActivity::class.java)
        startActivity(intent)
    }
}
