/*
 * Displays a distributor's team earnings and links to the team rebate-ratio and team-member
 * screens. Each time the screen resumes, it asks ExtendViewModel for agency data. The observer set
 * up in init receives the result. A status of 1 stores the bean and fills the figures from it; any
 * other status closes the screen.
 */
package com.mirevel.baiguotong.modules.me.distributor

import android.content.Intent
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityMyTeamBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.distributor.bean.DistributorBean
import com.mirevel.baiguotong.modules.me.distributor.view_model.ExtendViewModel
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat

class MyTeamActivity : BaseBindingActivity<ActivityMyTeamBinding>() {
    private var bean: DistributorBean? = null
    override fun createBinding(): ActivityMyTeamBinding {
        return ActivityMyTeamBinding.inflate(layoutInflater)
    }

    val vm: ExtendViewModel by viewModels()
    override fun init() {
        setTvTitle(getString(R.string.我的团队))
        binding.tvRebateRatio.clickNoRepeat {
            startActivity(Intent(this, RebateRatioActivity::class.java).apply {
                // Type 1 makes RebateRatioActivity show the team title and each bean's radioTeam
                // instead of radio.
                putExtra("type", 1)
            })
        }
        binding.tvTeamMembers.clickNoRepeat {
            startActivity(Intent(this, TeamListActivity::class.java))
        }
        // A null result also has a status other than 1, so it finishes the activity as well.
        vm.agencyApplyResult.observe(this) {
            if (it?.status == 1) {
                bean = it
                initData()
            } else {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-requesting on every resume refreshes the figures after returning from the child
        // screens.
        vm.agencyApply(this, true)
    }

    private fun initData() {
        bean?.let {
            // Amounts are divided by 100 and a null amount counts as 0.0. For example, 12345.0
            // shows as "￥123.45".
            binding.tvPerformance.setText("￥" + (it.amountSumTeam ?: 0.0) / 100)
            binding.tvCanWithdraw.setText("￥" + (it.amountDrawTeam ?: 0.0) / 100)
            // Unlike the two totals above, the period earnings are shown without the "￥" prefix.
            binding.tvEarningsToday.setText(((it.amountTodayTeam ?: 0.0) / 100).toString())
            binding.tvEarningsMonth.setText(((it.amountThisMonthTeam ?: 0.0) / 100).toString())
            binding.tvEarningsLastMonth.setText(((it.amountLastMonthTeam ?: 0.0) / 100).toString())
        }
    }
}
