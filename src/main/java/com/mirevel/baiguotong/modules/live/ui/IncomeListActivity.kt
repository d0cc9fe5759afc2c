/*
 * Shows a paged list of income records and a balance. Pull-to-refresh and auto load-more both call
 * viewModel.getIncomeList(page), and one observer on incomeList passes each result, with the
 * current page and allTotalData, to LiveListUtil for display. page is shared state: refresh and
 * the return from withdrawal set it to 1, and load-more raises it before requesting. The observer
 * therefore assumes page still matches the delivered list. Tapping a row opens
 * IncomeRecordActivity with that row's amount, income and payTime.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.LiveListUtil
import com.mirevel.baiguotong.databinding.ActivityIncomeListBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.live.adapters.IncomeAdapter
import com.mirevel.baiguotong.modules.live.beans.AmountBean
import com.mirevel.baiguotong.modules.live.viewmodel.IncomeViewModel
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawalActivity
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawlLoadMore
import com.mirevel.baiguotong.utils.SystemUtil

class IncomeListActivity : BaseBindingActivity<ActivityIncomeListBinding>() {

    private lateinit var adapter: IncomeAdapter
    /**
     * The page last requested. The incomeList observer reads it to tell a first page from a
     * further one.
     */
    private var page = 1
    private val viewModel: IncomeViewModel by viewModels()


    /**
     * Whatever result WithdrawalActivity returns, the list reloads from page 1 so the rows reflect
     * the withdrawal.
     */
    private val withdrawalResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            page = 1
            viewModel.getIncomeList(page)



        }


    companion object {

        fun startPage(context: Context) {
            context.startActivity(Intent(context, IncomeListActivity::class.java))
        }

    }


    override fun createBinding(): ActivityIncomeListBinding {


        return ActivityIncomeListBinding.inflate(layoutInflater)

    }

    override fun init() {
        setTvTitle(R.string.收入)

        binding?.apply {
            // The adapter is created here, before initListener touches its loadMoreModule and
            // click listener, so this order in init must be kept.
            adapter = IncomeAdapter()

            rcv.layoutManager = LinearLayoutManager(this@IncomeListActivity)


            rcv.adapter = adapter

            //使用item自带的loadmore
            adapter.loadMoreModule.loadMoreView = WithdrawlLoadMore()
            adapter.loadMoreModule.isAutoLoadMore = true
        }



        initObserver()

        initListener()

        // Runs the first load through the refresh listener, which is why initListener is called
        // before this line.
        binding?.smartLayout?.autoRefresh()


        binding?.smartLayout?.isRefreshing



    }

    private fun initListener() {

        binding.tvLive.setOnClickListener {

            withdrawalResult.launch(
                Intent(
                    this,
                    WithdrawalActivity::class.java
                )
            )
        }

        binding?.smartLayout?.setOnRefreshListener {

            binding?.smartLayout?.isRefreshing

            page = 1
            viewModel.getIncomeList(page)



        }


        adapter.loadMoreModule.setOnLoadMoreListener {


            // Raised before the request, e.g. 1 to 2, so the observer gets page 2 and treats the
            // result as an extra page.
            page++

            viewModel.getIncomeList(page)


        }


        adapter.setOnItemClickListener { _, _, position ->

            val item = adapter.getItem(position)

            // A row missing any of the three values opens nothing, so the !! calls below cannot
            // throw.
            if (item.amount == null || item.income == null || item.payTime == null) return@setOnItemClickListener




          IncomeRecordActivity.skipPage(this,item.amount!!,item.income!!,item.payTime!!)

        }




    }


    private fun initObserver() {
        viewModel.incomeList.observe(this) { list ->

            binding?.smartLayout?.finishRefresh()

            LiveListUtil<AmountBean>().showPageList(
                list,
                page = page,
                viewModel.allTotalData.value,
                adapter
            )


        }



        viewModel.allAmount.observe(this){

            // A null or negative total leaves the previous balance text in place.
            if (it != null && it >= 0){

                var string = "${SystemUtil.div(it,100.00,2)}"

                binding.tvBalance.setText(string)



            }


        }


    }
}
