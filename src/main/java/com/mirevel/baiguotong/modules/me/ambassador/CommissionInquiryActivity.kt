/*
 * Shows the user's commission records as a paged list, with a balance header and a button that
 * opens the withdrawal screen. init sets up the adapter, the two LiveData observers and the click
 * handler, then asks AmbassadorModel for page 0. Results arrive through commission and
 * commissionInfo. The page field is shared by the load-more listener, the commission observer and
 * the withdrawal callback, so it must match the request whose result is being delivered.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityCommissionInquiryBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.ambassador.adapter.CommissionAdapter
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel
import com.mirevel.baiguotong.utils.SystemUtil

class CommissionInquiryActivity :
    BaseBindingActivity<ActivityCommissionInquiryBinding>() {
    /**
     * Built directly with the application-wide AndroidViewModelFactory.create rather than through
     * a ViewModelStore, so it is not retained across recreation; lazy keeps one instance per
     * activity.
     */
    private val viewModel: AmbassadorModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(BaiGuoTongApplication.getInstance())
            .create(AmbassadorModel::class.java)
    }
    /**
     * Registered as a property so it exists before the activity starts, as
     * registerForActivityResult requires. Whatever WithdrawalActivity returns, paging restarts at
     * 0 so the observer replaces the rows with setList.
     */
    private val withdrawalResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            page = 0
            viewModel.getCommissionInquiry(this, page)
        }

    private var commissionAdapter: CommissionAdapter? = null
    private var page = 0

    override fun createBinding(): ActivityCommissionInquiryBinding {
        return ActivityCommissionInquiryBinding.inflate(layoutInflater)
    }

    private var point = 0L

    override fun init() {
        setTvTitle(getString(R.string.返佣查询))
        commissionAdapter = CommissionAdapter()
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = commissionAdapter
        commissionAdapter?.loadMoreModule?.loadMoreView = WithdrawlLoadMore()
        commissionAdapter?.loadMoreModule?.isAutoLoadMore = true
        commissionAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // The page is advanced before the request, so the observer sees a non-zero page and
            // appends with addData.
            page++
            viewModel.getCommissionInquiry(this, page)
        }
        viewModel.commission.observe(this) {
            if (!it.isNullOrEmpty()) {
                if (page == 0) {
                    commissionAdapter?.setList(it)
                } else {
                    commissionAdapter?.addData(it)
                }
                try {
                    // Assumes 20 rows per page. With totalData 35, page 0 gives 20-35 = -15 and
                    // more can load, while page 1 gives 40-35 = 5 and loading ends. A null
                    // totalData throws here, and the catch ends loading.
                    if ((page + 1) * 20 - viewModel.totalData.value!! >= 0) {
                        commissionAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        commissionAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                } catch (e: Exception) {
                    commissionAdapter?.loadMoreModule?.loadMoreEnd()
                }
                    ?: commissionAdapter?.loadMoreModule?.loadMoreEnd()
            } else {
                // An empty or null first page still replaces the list so old rows vanish; an empty
                // later page only stops loading.
                if (page == 0) {
                    commissionAdapter?.setList(it)
                }
                commissionAdapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        viewModel.commissionInfo.observe(this) {
            if (it != null) {
                this.point = it.commission
                try {
                    // Any exception from SystemUtil.div on sumCommission, 100.00 and 2 is printed,
                    // and the balance label keeps its previous text.
                    binding.tvBalance.text = SystemUtil.div(it.sumCommission, 100.00, 2).toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.tvWithdrawal.setOnClickListener {
            withdrawalResult.launch(Intent(this@CommissionInquiryActivity, WithdrawalActivity::class.java))
        }
        // The first request is made only after both observers are attached, so its result is
        // handled.
        viewModel.getCommissionInquiry(this, page)

    }
}
