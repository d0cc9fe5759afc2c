/*
 * Shows a distributor's withdrawable balance and a paged list of withdrawal records, with buttons
 * that open the withdrawal screen, support chat and a help web page. init sets up the list,
 * listeners and LiveData observers, then requests the balance and the first page from
 * ExtendViewModel. Balance results set the shown amount, store it in point and toggle the two
 * withdrawal buttons. List results either replace or extend selectList, depending on isLoadMore.
 * Refresh, load-more, the list observer and the withdrawal result callback all share the page
 * counter, and each resets, advances or rolls it back.
 */
package com.mirevel.baiguotong.modules.me.distributor

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityDistributorWithdrawalBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawalDetailsActivity
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawalRecordActivity
import com.mirevel.baiguotong.modules.me.distributor.adapter.DistributorWithdrawaAdapter
import com.mirevel.baiguotong.modules.me.distributor.bean.WithdrawListBean
import com.mirevel.baiguotong.modules.me.distributor.view_model.ExtendViewModel
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil

class DistributorWithdrawalActivity : BaseBindingActivity<ActivityDistributorWithdrawalBinding>() {
    /**
     * The factory's create builds a plain new instance on first access instead of going through a
     * ViewModelProvider tied to this activity, so the instance is not kept across activity
     * recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(BaiGuoTongApplication.getInstance())
            .create(ExtendViewModel::class.java)
    }
    private lateinit var adapter: DistributorWithdrawaAdapter

    /**
     * Zero-based page index. Refresh and the withdrawal callback reset it to 0, load-more
     * increments it, and a failed load-more undoes the increment.
     */
    private var page = 0
    private var pageSize = 20

    /**
     * Last balance shown, after the raw amounts are divided by 100. The withdrawal buttons pass it
     * to WithdrawalDetailsActivity.
     */
    private var point = 0.0
    /**
     * Records gathered across pages and handed to the adapter after every successful list result.
     */
    private var selectList = mutableListOf<WithdrawListBean>()


    override fun createBinding(): ActivityDistributorWithdrawalBinding {
        return ActivityDistributorWithdrawalBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.提现)
        this.setIvRight(R.drawable.icon_query)


        initRcv()
        initListener()
        // The observers are attached before the first balance and list requests are sent.
        initObserver()
        viewModel.getBalance(this)
        viewModel.getWithdrawList(this, page,pageSize)
    }
    private fun initRcv() {
        adapter = DistributorWithdrawaAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as WithdrawListBean
            WithdrawalRecordActivity.skipPage(this,bean)
        }
    }
    private fun initListener() {
        binding.btnBalance.setOnClickListener {
            // The first argument picks the withdrawal mode: 0 here and 1 for the cash button.
            // Launching through withdrawalResult makes the balance and list reload when that
            // screen returns.
            withdrawalResult.launch(
                WithdrawalDetailsActivity.skipPage(
                    this,
                    0,point,true
                )
            )
        }
        binding.btnCash.setOnClickListener {
            withdrawalResult.launch(
                WithdrawalDetailsActivity.skipPage(
                    this,
                    1,point,true
                )
            )
        }
        binding.ivCustomer.setOnClickListener {
            startActivity(
                SupportChatActivity.newIntent(
                    this,
                    LoginManage.customerServiceInfo()
                )
            )
        }
        // Refresh goes back to page 0 and also reloads the balance. The result is not flagged
        // load-more, so the observer clears selectList before adding.
        binding.srl.setOnRefreshListener {
            if (binding.srl.isRefreshing){
            }
            page = 0
            viewModel.getBalance(this)
            viewModel.getWithdrawList(this,page,pageSize)
        }
        binding.srl.setOnLoadMoreListener {
            if (binding.srl.isLoading){
            }
            // The page is incremented before the request. The trailing true marks the request as
            // load-more, so the observer appends rather than replaces.
            page++
            viewModel.getWithdrawList(this,page,pageSize,true)
        }

    }

    private fun initObserver() {
        viewModel.getBalanceResult.observe(this){
            it?.let {
                // Personal and team amounts are summed with null counted as 0.0, then passed to
                // SystemUtil.div with 100.0 and 2. For example, 12345 + 655 = 13000 gives 130.0.
                val amount =
                    SystemUtil.div(
                        (it.amountDrawPersonal ?: 0.0) + (it.amountDrawTeam ?: 0.0),
                        100.0,
                        2
                    )
                binding.tvBalance.text = amount.toString()
                point = amount
                // Nothing to withdraw: hide both withdrawal buttons
                if (amount <= 0){
                    // The buttons are hidden here and shown again when a later result is positive.
                    binding.btnBalance.visibility = View.GONE
                    binding.btnCash.visibility = View.GONE
                } else {
                    binding.btnBalance.visibility = View.VISIBLE
                    binding.btnCash.visibility = View.VISIBLE
                }
            }
        }

        viewModel.getWithdrawListResult.observe(this) {
            // Both spinners are stopped on every result, success or failure, whichever gesture
            // started the request.
            binding.srl.finishRefresh()
            binding.srl.finishLoadMore()
            if (it.okData()) {
                // A result whose isLoadMore is false or null is treated as a fresh first page, so
                // earlier records are dropped.
                if (it.isLoadMore != true){
                    selectList.clear()
                    adapter.notifyDataSetChanged()
                }
                it.data?.let { it ->
                    selectList.addAll(it)
                    // Load-more stays on only while a full page arrives. With pageSize 20, 20
                    // items keep it on and 7 turn it off.
                    binding.srl.setEnableLoadMore(it.size >= pageSize)
                }
                adapter.setList(selectList)
            } else {
                ToastUtil.showLong(this, it.msg)
                // On a failed load-more, page is rolled back so the next attempt asks for the same
                // page. The page > 0 check stops it from going below zero.
                if (it.isLoadMore == true && page > 0) {
                    page--
                }
            }
        }
    }


    override fun onIvRightClick() {
        super.onIvRightClick()

        val intent = Intent()
        // The help URL carries AppUtil.languageType as its lan parameter. WebViewActivity gets it
        // under the "url" extra, with the title under "title".
        intent.putExtra(
            "url",
            "https://help.example/help/explain/cash.html?lan=" + AppUtil.languageType
        )
        intent.putExtra("title", getString(R.string.提现说明))
        intent.setClass(this, WebViewActivity::class.java)
        startActivity(intent)
    }


    // Reloads the balance and the first page after returning from a withdrawal
    private val withdrawalResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The callback ignores the result code, so a cancelled withdrawal also triggers the
            // reload.
            viewModel.getBalance(this)
            page = 0
            viewModel.getWithdrawList(this,page,pageSize)
        }
}
