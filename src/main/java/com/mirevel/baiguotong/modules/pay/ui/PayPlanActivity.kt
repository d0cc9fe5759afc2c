/*
 * Shows the user's account screen with the balance, a list of pay plans and entries for
 * withdrawal, transfer and bought plans. init sets up the title bar, the list, click handlers and
 * two LiveData observers. The account is reloaded in every onResume and again whenever the
 * withdrawal screen returns, and the payAccount observer switches between showing the balance and
 * a loading state. Role ids from the current user decide whether the list, the withdrawal button
 * and the transfer action are available.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityPayPlanBinding
import com.mirevel.baiguotong.modules.me.ambassador.WithdrawalActivity
import com.mirevel.baiguotong.modules.pay.adapter.PayPlanAdapter
import com.mirevel.baiguotong.modules.pay.bean.PayPlan
import com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PayPlanActivity : Hilt_PayPlanActivity<ActivityPayPlanBinding>() {

    @Inject
    lateinit var payPlanAdapter: PayPlanAdapter
    val viewModel: PayPlanViewModel by viewModels()

    private var point: Long = 0

    /**
     * The launcher is registered as a field so it exists before the activity starts; the result
     * code is ignored and the account is reloaded whenever the withdrawal screen closes.
     */
    private val withdrawalResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.getPayAccount()
        }


    override fun createBinding(): ActivityPayPlanBinding {
        return ActivityPayPlanBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.我的账户)
        // The transfer action appears only when the stored flag is true; a missing flag counts as
        // false.
        if (MMKVPreferencesUtils.getBoolean(MMKVConstant.CHECK_WHITE_USER, false)) {
            setTvRight(R.string.转账)
        }
        val user = currentUser
        // With no current user the tips stay visible and the list is never given an adapter.
        if (user != null) {
            if (user.roleId == "5" || user.roleId == "6") {//特定角色用户 只显示余额信息
                binding.tvTips.visibility = View.GONE
                binding.rcv.visibility = View.GONE
            } else {
                binding.rcv.adapter = payPlanAdapter
                payPlanAdapter.setList(viewModel.getPayPlanList())
                payPlanAdapter.setOnItemClickListener { adapter, view, position ->
                    val plan = adapter.getItem(position) as PayPlan
                    // Plans of the two translation types open the monthly subscription page; any
                    // other type opens the detail screen with the plan's name and type as extras.
                    if (plan.type == LxService.MUTUAL_TRANSLATION || plan.type == LxService.ASR_TRANSLATION) {
                        SubscriptionMonthlyActivity.skipPage(this, plan.type)
                    } else {
                        val intent = Intent(this, PlanDetailActivity::class.java)
                            .putExtra("title", plan.name)
                            .putExtra("type", plan.type)
                        startActivity(intent)
                    }
                }
            }
        }

        viewModel.payAccount().observe(this) {
            if (it != null) {
                binding.progressBar.visibility = View.GONE
                // The balance is treated as hundredths and divided by 100.0, so a stored 12345 is
                // shown as 123.45.
                binding.tvBalance.text = SystemUtil.div(java.lang.Double.valueOf(it.balance), 100.0, 2).toString()
            } else {
                // A null value shows the spinner and hides the first point label; the error toast
                // fires after 3 seconds even if a value arrives meanwhile, unless the activity is
                // destroyed first and lifecycleScope cancels it.
                binding.progressBar.visibility = View.VISIBLE
                binding.tvPoint1.visibility = View.INVISIBLE
                lifecycleScope.launch {
                    delay(3000)
                    ToastUtil.showShort(this@PayPlanActivity, R.string.网络连接出错)
                }
            }
        }
        binding.tvBought.setOnClickListener {
            startActivity(Intent(this, PlanBalanceActivity::class.java))
        }
        binding.tvWithdrawal.setOnClickListener {
            withdrawalResult.launch(Intent(this, WithdrawalActivity::class.java))
        }
        // The withdrawal button is hidden whenever checkStatus is true and shown when it is false.
        viewModel.checkStatus.observe(this@PayPlanActivity) {
            binding.tvWithdrawal.visibility = if (it) View.GONE else View.VISIBLE
        }
        // Only role "1" runs the commission check; every other user, including no user, has the
        // withdrawal button hidden here.
        if (currentUser?.roleId == "1") {
            viewModel.checkCommission()
        } else {
            binding.tvWithdrawal.visibility = View.GONE
        }
    }

    /**
     * Runs after init on first launch and again each time the screen returns to the foreground, so
     * the balance stays current.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getPayAccount()
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        val user = currentUser
        // The same rule as in init applies: with no user or with role 5 or 6, the transfer screen
        // is not opened.
        if (user == null || user.roleId == "5" || user.roleId == "6") {
            return
        }
        startActivity(Intent(this, TransferActivity::class.java))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.progressBar.clearAnimation()
    }
}
