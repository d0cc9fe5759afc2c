/*
 * Shows the monthly plan for one translation service and hands it to the payment screen. skipPage
 * starts the screen with an LxService extra, and init reads it, sets the title and subject, then
 * wires the observer and the click listener. The observer asks the view model for this service's
 * plans, switches between the pay layout and the empty view, and keeps the first plan. The
 * recharge button sends that stored plan, with its price and names, to PayActivity.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivitySubscriptionMonthlyBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService

class SubscriptionMonthlyActivity : BaseBindingActivity<ActivitySubscriptionMonthlyBinding>() {
    /**
     * Stays null until the first non-empty plan list arrives; the click handler and upDataUI both
     * skip their work while it is null.
     */
    private var planItemDetail: PlanItemDetail? = null
    private var lxService: LxService = LxService.MUTUAL_TRANSLATION
    private val viewModel: PlanDetailViewModel by viewModels()
    /**
     * Built once in init and passed unchanged to PayActivity as "subject".
     */
    private var subject: String = ""
    override fun createBinding(): ActivitySubscriptionMonthlyBinding {
        return ActivitySubscriptionMonthlyBinding.inflate(layoutInflater)
    }

    override fun init() {
        // The non-null cast expects the "lxService" extra that skipPage puts into the intent.
        lxService = intent.getSerializableExtra("lxService") as LxService
        // Service id 61 selects the first title and subject strings; every other id selects the
        // speech-recognition ones.
        if (lxService.id() == 61) {
            subject = getString(R.string.价优同传) + getString(R.string.月套餐)
            setTvTitle(R.string.价优同传套餐)
        } else {
            subject = getString(R.string.语音识别价优) + getString(R.string.月套餐)
            setTvTitle(R.string.语音识别价优套餐)
        }
        initObserver()
        initListener()
    }

    private fun initListener() {
        binding.btnRecharge.setOnClickListener {
            // Removed with a synchronous commit, so the change is written before PayActivity is
            // started.
            sharePre.remove("PAYPAL_DATA")
                .commit()
            // Before a plan has loaded, a tap does nothing.
            planItemDetail?.let { plan ->
                val intent = Intent(this, PayActivity::class.java)
                    .putExtra("type", lxService)
                    .putExtra("Amount", plan.price)
                    .putExtra("PAY_TYPE", PayType.PAY_NORMAL)
                    .putExtra(
                        "planGoodsName",
                        getString(if (lxService.id() == 61) R.string.价优同传套餐 else R.string.语音识别价优套餐)
                    )
                    .putExtra("PlanName", getPlanName(plan))
                    .putExtra("PLAN_MEAL", "month_meal")
                    .putExtra("PlanItemDetail", plan)
                    .putExtra("PLAN_GOOD_COUNT", 744)
                    .putExtra("subject", subject)
                Log.d("当前数据-->", "amount==${plan.price};;service==${lxService.id()};;${planItemDetail?.time.toString()}")
                startActivity(intent)
            }
        }
    }

    private fun getPlanName(detail: PlanItemDetail): String {
        // The format string gets two string arguments: the fixed "744" and the plan price.
        return getString(R.string.月套餐) + String.format(getString(R.string.某小时某元), "744", detail.price.toString())
    }

    private fun initObserver() {
        // The observer is registered before the request on the last line of this method is made.
        viewModel.planInfo().observe(this@SubscriptionMonthlyActivity) { planInfo ->
            if (planInfo.isNullOrEmpty()) {
                binding.layerPay.visibility = View.GONE
                binding.includeEmptyView.emptyView.visibility = View.VISIBLE
                binding.layerViewBg.visibility = View.GONE
            } else {
                binding.layerPay.visibility = View.VISIBLE
                binding.includeEmptyView.emptyView.visibility = View.GONE
                binding.layerViewBg.visibility = View.VISIBLE
                // Only the first plan in the list is used; any others are ignored.
                planItemDetail = planInfo[0]
                upDataUI()
            }
        }
        viewModel.getPlanByService(lxService)
    }

    private fun upDataUI() {
        planItemDetail?.let {
            // The price gets a ¥ prefix and is then placed in the R.string.合计 format.
            binding.tvTotal.text = String.format(getString(R.string.合计), "¥${it.price}")
            // This branch matches enum constants, while init checks id 61. Services other than
            // these two keep only the total text.
            when (lxService) {
                LxService.MUTUAL_TRANSLATION -> {
                    binding.tvStsDec.text = getString(R.string.价优同传套餐)
                    // The time label is cleared in both branches.
                    binding.tvStsTime.text = ""
                    binding.tvStsBuyNumber.text = it.price.toString() + getString(R.string.点)
                    binding.tvStsContent.text = getString(R.string.修改包月同传说明)
                }

                LxService.ASR_TRANSLATION -> {
                    binding.tvStsDec.text = getString(R.string.语音识别价优套餐)
                    binding.tvStsTime.text = ""
                    binding.tvStsBuyNumber.text = it.price.toString() + getString(R.string.点)
                    binding.tvStsContent.text = getString(R.string.修改包月语音识别说明)
                }

                else -> {}
            }
        }
    }

    companion object {
        fun skipPage(context: Context, lxService: LxService) {
            val intent = Intent(context, SubscriptionMonthlyActivity::class.java)
            intent.putExtra("lxService", lxService)
            context.startActivity(intent)
        }
    }
}
