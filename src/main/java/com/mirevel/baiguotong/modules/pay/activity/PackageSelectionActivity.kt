/*
 * Shows the purchasable plans for one service in three collapsible lists and starts payment for
 * the plan the user picks. init runs initView, which reads the intent, loads a stored service id,
 * sets the title, asks the view model for plans and attaches three PlayAdapters, then wires the
 * toggle and back buttons. A pay tap in any list stores the item, its label and price in fields,
 * then goBuyPackage turns them into an Intent for PayActivity or a Google order. getPlanName must
 * run before goBuyPackage because it also fills subject, and subject reads packageName, which
 * tvName sets.
 */
package com.mirevel.baiguotong.modules.pay.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityHighPrecisionBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.pay.adapter.PlayAdapter
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.google.GooglePlanUtils
import com.mirevel.baiguotong.modules.pay.ui.PayActivity
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config

class PackageSelectionActivity : BaseBindingActivity<ActivityHighPrecisionBinding>() {
    /**
     * Set by each pay-button listener; goBuyPackage does nothing while it is null.
     */
    var planItemDetail: PlanItemDetail? = null
    private var planName: String = ""
    private var namePackage: String = ""
    override fun createBinding(): ActivityHighPrecisionBinding {
        hasLayoutTop = false
        return ActivityHighPrecisionBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily on first access and scoped to this activity.
     */
    val viewModel: PlanDetailViewModel by viewModels()
    override fun init() {
        // initView must run first so the adapters and flags exist before the click listeners use
        // them; GooglePlanUtils.init runs under the same Config.GOOGLE flag that later gates
        // createOrder.
        initView()
        initOnClickListener()
        if (Config.GOOGLE){
            GooglePlanUtils.init(this)
        }
    }



    /**
     * yearSelect and moonSelect are true while their list is shown, but hourSelect is true while
     * the hour list is hidden, because its click handler is written the other way round.
     */
    private var yearSelect = false
    private var moonSelect = false
    private var hourSelect = false
    private fun initView() {
        // A missing lxId extra gives 0, and a missing namePackage becomes the text "null" through
        // toString.
        lxId = intent.getIntExtra("lxId", 0)
        namePackage = intent.getStringExtra("namePackage").toString()
        // From here on, the stored value i, not lxId, picks the title, the name and the service;
        // lxId is only read again for the Google check in goBuyPackage.
        val i = MMKVPreferencesUtils.getInt(
            "SameLxService",
            lxId
        )
        // For ids 61 and 62 the month list opens already expanded, and moonSelect is set so that
        // the first tap collapses it.
        if(i == 61){
            binding.ivMoon.setImageResource(R.drawable.package_type_nexts)
            binding.rcvMoon.visibility = View.VISIBLE
            moonSelect = true
        }
        if(i == 62){
            binding.ivMoon.setImageResource(R.drawable.package_type_nexts)
            binding.rcvMoon.visibility = View.VISIBLE
            moonSelect = true
        }
        // The privacy link is shown only when Config.GOOGLE is set.
        binding.agreementGoogle.visibility =  if (Config.GOOGLE){
            View.VISIBLE
        }else{
            View.GONE
        }
        tvTitle(i)
        mLxService = LxService.getById(i)
        viewModel.getPlanByService(mLxService)
        val year =  PlayAdapter()
        val month =  PlayAdapter()
        val hour =  PlayAdapter()
        // Each tvName call also writes packageName; all three calls yield the same value for the
        // same i.
        year.setName(tvName(i))
        month.setName(tvName(i))
        hour.setName(tvName(i))
        binding.rcvYear.adapter = year
        binding.rcvHour.adapter = hour
        binding.rcvMoon.adapter = month
        // Plan results go to a closure that holds the three adapters and this activity, so the
        // lists fill in only when the view model emits.
        viewModel.planInfo().observe(
            this,
            PackageSelectionActivityObserverAdapter(
                PackageSelectionActivityInitViewClosure(year, month, hour, this)
            )
        )
        // getPlanName also sets subject as a side effect, so subject is current before
        // goBuyPackage reads it; the month and hour listeners repeat the same steps.
        year.setOnPayButtonClickListener(object : PlayAdapter.OnPayButtonClickListener {
            override fun onPayButtonClick(item: PlanItemDetail) {
                planItemDetail = item
                planName = getPlanName(item)
                amount = item.price
                goBuyPackage()
            }

        })
        month.setOnPayButtonClickListener(object : PlayAdapter.OnPayButtonClickListener {
            override fun onPayButtonClick(item: PlanItemDetail) {
                planItemDetail = item
                planName = getPlanName(item)
                amount = item.price
                goBuyPackage()
            }

        })
        hour.setOnPayButtonClickListener(object : PlayAdapter.OnPayButtonClickListener {
            override fun onPayButtonClick(item: PlanItemDetail) {
                planItemDetail = item
                planName = getPlanName(item)
                amount = item.price
                goBuyPackage()
            }

        })
    }

    private fun initOnClickListener() {
        binding.apply {
            // Each tap flips the arrow image, the list visibility and the flag together.
            ivYear.setOnClickListener {
                if (yearSelect) {
                    binding.ivYear.setImageResource(R.drawable.package_type_next)
                    binding.rcvYear.visibility = View.GONE
                    yearSelect = false
                } else {
                    binding.ivYear.setImageResource(R.drawable.package_type_nexts)
                    binding.rcvYear.visibility = View.VISIBLE
                    yearSelect = true
                }
            }
            ivMoon.setOnClickListener {
                if (moonSelect) {
                    binding.ivMoon.setImageResource(R.drawable.package_type_next)
                    binding.rcvMoon.visibility = View.GONE
                    moonSelect = false
                } else {
                    binding.ivMoon.setImageResource(R.drawable.package_type_nexts)
                    binding.rcvMoon.visibility = View.VISIBLE
                    moonSelect = true
                }
            }
            ivHour.setOnClickListener {
                if (hourSelect) {
                    binding.ivHour.setImageResource(R.drawable.package_type_nexts)
                    binding.rcvHour.visibility = View.VISIBLE
                    hourSelect = false
                } else {
                    binding.ivHour.setImageResource(R.drawable.package_type_next)
                    binding.rcvHour.visibility = View.GONE
                    hourSelect = true
                }
            }
            ivBack.setOnClickListener {
                finish()
            }
            // Opens the fixed privacy page in WebViewActivity through its "url" extra.
            binding.agreementGoogle.setOnClickListener {
                startActivity(
                    Intent(
                        this@PackageSelectionActivity,
                        WebViewActivity::class.java
                    ).putExtra(
                        "url",
                        "https://www.vendor.example/privacy/member/en.html"
                    )
                )
            }
        }
    }

    /**
     * Ids other than these five leave the title text unchanged.
     */
    private fun tvTitle(i: Int) {
        when (i) {
            31 -> {
                binding.tvTitle.text = this.getString(R.string.高精同传套餐)
            }

            35 -> {
                binding.tvTitle.text = this.getString(R.string.普通同传套餐)
            }

            42 -> {
                binding.tvTitle.text = this.getString(R.string.语音识别高精套餐)
            }

            61 -> {
                binding.tvTitle.text = this.getString(R.string.价优同传套餐)
            }

            62 -> {
                binding.tvTitle.text = this.getString(R.string.语音识别价优套餐)
            }
        }
    }

    private var lxId = 0
    /**
     * Returns an empty string for unknown ids and stores the result in packageName, which
     * getPlanName puts at the front of subject.
     */
    private fun tvName(i: Int): String {
        val name1 = when (i) {
            31 -> {
                this.getString(R.string.快速同传)
            }

            35 -> {
                this.getString(R.string.修改普通同传)
            }

            42 -> {
                this.getString(R.string.语音识别高精)
            }

            61 -> {
                this.getString(R.string.价优同传)
            }

            62 -> {
                this.getString(R.string.语音识别价优)
            }
            else -> {
                ""
            }
        }
        packageName = name1
        return name1
    }

    /**
     * subject, packageName and amount are filled by getPlanName, tvName and the pay listeners,
     * then read by goBuyPackage.
     */
    private var subject = ""
    private var packageName = ""
    private var amount = 0.0
    private fun goBuyPackage() {
        if (planItemDetail == null) return
        // Clears any stored PAYPAL_DATA entry before a new payment starts.
        sharePre.remove("PAYPAL_DATA").commit()
        // PLAN_MEAL starts empty and is overwritten below once the item is known.
        val putExtra = Intent(this, PayActivity::class.java).putExtra("type", mLxService)
            .putExtra("Amount", amount)
            .putExtra("PlanName",  planName)
            .putExtra("planGoodsName",  namePackage)
            .putExtra("PLAN_MEAL", "")
            .putExtra("PAY_TYPE", PayType.PAY_NORMAL)
            .putExtra("subject", subject)
        planItemDetail?.let { it ->
            putExtra.putExtra("PlanItemDetail", it)
            var month = false
            // For services 61 and 62, PLAN_GOOD_COUNT is the fixed 744 and the meal is always
            // month_meal whatever the duration, so these plans always reach the Google check
            // below.
            if (mLxService.id() == 61 || mLxService.id() == 62) {
                putExtra.putExtra("PLAN_GOOD_COUNT", 744)
                putExtra.putExtra("PLAN_MEAL", "month_meal")
            }else{
                // Durations 0, 30 and 365 map to hour, month and year meals; only month and year
                // set month. For example, duration 0 with time 10 sends "hour_meal" and count 10
                // and opens PayActivity, with no Google order.
                putExtra.putExtra(
                    "PLAN_MEAL",
                    when (it.duration) {
                        0 -> {
                            "hour_meal"
                        }

                        30 -> {
                            month = true
                            "month_meal"
                        }

                        365 -> {
                            month = true
                            "year_meal"
                        }

                        else -> {
                            ""
                        }
                    }
                )
                putExtra.putExtra("PLAN_GOOD_COUNT", it.time)
                // Hour plans and unknown durations stop here, so only month and year plans can
                // reach createOrder.
                if (!month) {
                    startActivity(putExtra)
                    return
                }
            }
            // Uses lxId from the intent, not the stored id. With GOOGLE true, a 365-day plan under
            // lxId 31 goes to createOrder, but under lxId 42 it opens PayActivity.
            if (Config.GOOGLE && lxId != 42)
                GooglePlanUtils.createOrder(
                    it,
                    mLxService
                )
            else startActivity(putExtra)
        }
    }

    /**
     * Returns the duration label followed by the formatted hours and price, and rebuilds subject.
     * With packageName P, label L and time 20, zh-CN gives "PL(20h)" and other languages "P
     * L(20h)"; for services 61 and 62 the "(20h)" is left off.
     */
    private fun getPlanName(item: PlanItemDetail): String {
        val name = when (item.duration) {
            0 -> this.getString(R.string.小时套餐)
            30 -> this.getString(R.string.月套餐)
            365 -> this.getString(R.string.年套餐)
            else -> ""
        }
        if (AppUtil.languageType == "zh-CN") {
            subject = if(mLxService.id() == 61 || mLxService.id() == 62){
                "$packageName${name}"
            } else {
                "$packageName${name}(${item.time}h)"
            }
        } else {
            subject = if(mLxService.id() == 61 || mLxService.id() == 62){
                "$packageName ${name}"
            } else {
                "$packageName ${name}(${item.time}h)"
            }
        }
        val format =
            this.getString(R.string.某小时某元).format(item.time.toString(), item.price.toString())
        return "${name}$format"
    }
}
