/*
 * Shows a purchase screen that offers either point top-up amounts or the plans of one service,
 * lets the user pick one, and then opens a payment screen or starts a Google order. init reads the
 * "type" service extra and branches. For NONE it loads point amounts into a three-column grid; for
 * any other service it loads plans grouped by duration. Each adapter's selection listener fills
 * amount, planName, subject and planItemDetail and enables the recharge button. gotoBuy reads
 * those fields, so its extras only carry real data after a selection.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityPlanDetailBinding
import com.mirevel.baiguotong.databinding.ItemMonthlyPackageDescriptionBinding
import com.mirevel.baiguotong.modules.adapter.PointAdapter
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.modules.pay.adapter.PlanDetailAdapter
import com.mirevel.baiguotong.modules.pay.bean.AmountInfo
import com.mirevel.baiguotong.modules.pay.bean.PlanDetail
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.google.GooglePlanUtils
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanDetailActivity : Hilt_PlanDetailActivity<ActivityPlanDetailBinding>() {

    val viewModel by viewModels<PlanDetailViewModel>()
    /**
     * Holds the selected price or point amount and stays 0.0 until the user picks an item.
     */
    var amount: Double = 0.0

    var service: LxService = LxService.NONE
    var planName: String = ""
    /**
     * Set only by a plan selection, so it stays null in point mode and gotoBuy then skips every
     * plan-specific extra.
     */
    private var planItemDetail: PlanItemDetail? = null

    /**
     * Filled by getPlanName as a side effect, or by a point click, and sent to PayActivity as
     * "subject".
     */
    private var subject: String = ""
    /**
     * In plan mode this holds the title resource's text and becomes the prefix of subject; in
     * point mode it stays empty.
     */
    private var packageName: String = ""

    override fun createBinding(): ActivityPlanDetailBinding {
        return ActivityPlanDetailBinding.inflate(layoutInflater)
    }

    override fun init() {
        if (Config.GOOGLE) {
            // Runs first so that setup comes before the later createOrder and dealExternalOrder
            // calls in this class.
            GooglePlanUtils.init(this)
        }
        // The total is cleared and buying is disabled until a selection listener fills them in.
        binding.tvTotal.text = null
        binding.btnRecharge.isEnabled = false

        // getSerializableExtra gives null when the extra is missing, and this non-null cast then
        // throws, so callers must pass "type".
        service = intent.getSerializableExtra("type") as LxService
        when (service) {
            LxService.NONE -> {
                binding.tvTips.visibility = View.VISIBLE
                setTvTitle(getString(R.string.点数充值))
                getPointsList()
                binding.agreementGoogle.visibility = View.GONE
            }

            else -> {//月套餐
                binding.tvTips.visibility = View.GONE
                // The "title" extra is read as a string resource id and used twice: as the subject
                // prefix and as the toolbar title.
                packageName = getString(intent.getIntExtra("title", -1))
                setTvTitle(intent.getIntExtra("title", -1))
                getPlan()
                binding.agreementGoogle.visibility =
                    if (Config.GOOGLE) View.VISIBLE else View.GONE
            }
        }
        // Both client tokens are requested in both modes, before any purchase starts.
        viewModel.getClientToken()
        viewModel.getBraintreeClientToken()

        binding.btnRecharge.setOnClickListener {
            gotoBuy()
        }
        binding.agreementGoogle.setOnClickListener {
            startActivity(
                Intent(this, WebViewActivity::class.java).putExtra(
                    "url", "https://www.app.example/privacy/member/zh.html"
                )
            )
        }
    }

    private fun gotoBuy() {
        // commit writes synchronously, so PAYPAL_DATA is gone before PayActivity starts.
        sharePre.remove("PAYPAL_DATA").commit()
        val result = Intent(this, PayActivity::class.java)
            .putExtra("type", service)
            .putExtra("Amount", amount)
            .putExtra("PlanName", planName) //点数 月套餐
            .putExtra("planGoodsName", topBinding.tvTitle.text.toString())
            .putExtra("PLAN_MEAL", "")//小时套餐 月套餐 年套餐
            .putExtra("PAY_TYPE", PayType.PAY_NORMAL)
            .putExtra("subject", subject)

        // isPlan becomes true only for 30- or 365-day plans. Hour plans and point purchases always
        // go through PayActivity.
        var isPlan = false
        var planMeal = ""
        planItemDetail?.let {
            result.putExtra("PlanItemDetail", it)
            when (it.duration) {
                0 -> planMeal = "hour_meal"
                30 -> {
                    planMeal = "month_meal"
                    isPlan = true
                }

                365 -> {
                    planMeal = "year_meal"
                    isPlan = true
                }
            }
            // This replaces the empty PLAN_MEAL set above; a duration other than 0, 30 or 365
            // leaves it as "".
            result.putExtra("PLAN_MEAL", planMeal)
            result.putExtra("PLAN_GOOD_COUNT", it.time)
        }
        Log.d(
            "当前数据-->",
            "amount==" + amount + ";;" + "planName==" + planName + ";;" + "service==" + service.id() + ";;" + planItemDetail?.time.toString()
        )
        // The Google order path needs a monthly or yearly plan, Config.GOOGLE and a service other
        // than ASR. isPlan is set only inside the let, so planItemDetail is non-null whenever this
        // branch runs.
        if (isPlan && Config.GOOGLE && service != LxService.ASR) {
            GooglePlanUtils.createOrder(planItemDetail!!, service)
        } else {
            startActivity(result)
            overridePendingTransition(
                R.anim.plan_detail_from_right_left,
                R.anim.plan_detail_from_left_right
            )
        }
    }

    private fun getPlan() {
        viewModel.getPlanByService(service)
        ItemMonthlyPackageDescriptionBinding.inflate(layoutInflater)
        val adapter = PlanDetailAdapter()
        // The adapter's monthly-subscription flag is true only for MUTUAL_TRANSLATION and
        // ASR_TRANSLATION.
        adapter.monthlySubscription(
            service == LxService.MUTUAL_TRANSLATION || service == LxService.ASR_TRANSLATION
        )
        this.binding.rcv.adapter = adapter

        adapter.setSelectPlanListener {
            this.binding.btnRecharge.isEnabled = true
            amount = it.price
            // getPlanName also sets subject, so every plan selection refreshes both fields before
            // gotoBuy reads them.
            planName = getPlanName(it)
            planItemDetail = it
            this.binding.tvTotal.text = String.format(getString(R.string.合计), "¥" + it.price)
        }

        viewModel.planInfo().observe(this) {
            // A null or empty result shows the empty layout and hides the pay area, so nothing can
            // be bought.
            if (it.isNullOrEmpty()) {
                adapter.setEmptyView(R.layout.empty_discount)
                this.binding.layerPay.visibility = View.GONE
                return@observe
            }
            // Plans are split into hour, month and year sections, each sorted by ascending price.
            // For example, durations/prices 30/20, 0/5 and 30/10 give hour [5], month [10, 20] and
            // an empty year section. Plans with any other duration are dropped.
            val hour = PlanDetail(it.filter { it.duration == 0 }.sortedBy { it.price }, R.string.修改小时套餐)
            val month = PlanDetail(it.filter { it.duration == 30 }.sortedBy { it.price }, R.string.月套餐30天)
            val year = PlanDetail(it.filter { it.duration == 365 }.sortedBy { it.price }, R.string.年套餐365天)
            val list = listOf(hour, month, year)
            adapter.setList(list)

            if (Config.GOOGLE) {
                // This receives the full unfiltered plan list, not the grouped sections.
                GooglePlanUtils.dealExternalOrder(it, service)
            }
        }
    }

    private fun getPlanName(detail: PlanItemDetail): String {
        val string = when (detail.duration) {
            0 -> getString(R.string.小时套餐)
            30 -> getString(R.string.月套餐)
            365 -> getString(R.string.年套餐)
            else -> ""
        }
        // zh-CN joins packageName and the label with no space, while other languages add one.
        // Services 61 and 62 omit the hour count. For example, with time 10 the result is
        // "XY(10h)" in zh-CN and "X Y(10h)" elsewhere.
        subject = if (AppUtil.languageType == "zh-CN") {
            if (service.id() == 61 || service.id() == 62) {
                "$packageName$string"
            } else {
                "$packageName$string" + "(${detail.time}h)"
            }
        } else {
            if (service.id() == 61 || service.id() == 62) {
                "$packageName $string"
            } else {
                "$packageName $string" + "(${detail.time}h)"
            }
        }
        // Returns the duration label, a line break, and then the hours and price put into the
        // 某小时某元 format.
        return string + "\n" + String.format(
            getString(R.string.某小时某元),
            detail.time.toString(),
            detail.price.toString()
        )
    }

    private fun getPointsList() {
        viewModel.getAmountInfo()
        val adapter = PointAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            adapter.setSelected(position)
            this.binding.btnRecharge.isEnabled = true
            // The clicked item must be non-null, because !! throws otherwise. Its numeric value
            // becomes the amount charged.
            amount = item!!.toDouble()
            planName = String.format(getString(R.string.点数), item.toString())
            subject = getString(R.string.点数充值)
            this.binding.tvTotal.text = String.format(getString(R.string.合计), "¥" + item)
        }
        this.binding.rcv.layoutManager = GridLayoutManager(this, 3)
        this.binding.rcv.adapter = adapter
        // The observer closure receives the adapter and this activity so it can update the grid
        // when the amount info arrives.
        viewModel.amountInfo().observe(this, Observer<AmountInfo?>(PlanDetailActivityGetPointsListAmountInfoClosure(adapter, this)))
    }

}
