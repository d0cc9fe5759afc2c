/*
 * Shows the user's bought plans in a list and opens a detail page when a plan is tapped. init
 * attaches the injected adapter to the RecyclerView, shows a loading dialog, asks the view model
 * for the list and observes its myServiceBalance LiveData. The observer closes the dialog and
 * fills either the list or an empty view. Item taps pick a startPage overload of
 * PlanBalanceExplainActivity from the entry's isEngine flag and suiteId.
 */
package com.mirevel.baiguotong.modules.pay.ui

import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityBoughtBinding
import com.mirevel.baiguotong.modules.pay.adapter.PlanBalanceAdapter
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanBalanceViewModel
import com.mirevel.baiguotong.utils.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlanBalanceActivity : Hilt_PlanBalanceActivity<ActivityBoughtBinding>() {
    @Inject
    lateinit var planBalanceAdapter: PlanBalanceAdapter
    private val viewModel: PlanBalanceViewModel by viewModels()

    override fun createBinding(): ActivityBoughtBinding? {
        return ActivityBoughtBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.已购买套餐)
        this.binding.rcv.adapter = this.planBalanceAdapter
        // The dialog is dismissed only in the observer below, so it stays up until
        // myServiceBalance emits.
        DialogUtils.showLoading(this, R.string.加载中, true)
        viewModel.getBoughtList()
        viewModel.myServiceBalance.observe(this){
            DialogUtils.dismiss()
            if (it.isNullOrEmpty()){
                planBalanceAdapter.setEmptyView(R.layout.empty_discount)
            }else{
                planBalanceAdapter.setList(it)
            }
        }
        planBalanceAdapter.setOnItemClickListener { _, view, position ->
            val entity = planBalanceAdapter.getItem(position)
            // Engine plans and suite 210 use the overload without point. Suite 210 sends its
            // remaining value and the others send point, so a point of 1500 is sent as "1500".
            if (entity.isEngine || entity.suiteId == 210) {
                PlanBalanceExplainActivity.startPage(
                    this, if (entity.suiteId == 210) entity.remaining.toString() + "" else entity.point.toString() + "", entity.suiteId, entity.expireTime
                )
            }
            // This runs only when the check above does not match; point!! throws when an SVIP
            // entry has no point.
            else if (entity.isEngine || (entity.suiteId == 303) || (entity.suiteId == 304) || (entity.suiteId == 305)) {
                PlanBalanceExplainActivity.startPage(
                    this, entity.remaining.toString() + "", entity.point!!, entity.suiteId, entity.expireTime
                )
            }

        }
    }

}
