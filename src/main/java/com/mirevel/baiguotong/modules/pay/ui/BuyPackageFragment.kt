/*
 * Shows the plans sold for one service, lets the user pick one, and opens PayActivity with the
 * chosen plan. The service and package name come in as arguments and are read back in init. The
 * plan list from PlanDetailViewModel is split by duration 0, 30 and 365 into sections sorted by
 * price, and the first item is preselected. The selection listener and that preselection both
 * write the same amount, planName and planItemDetail fields. The recharge button later reads those
 * fields to fill the payment intent.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.FragmentBuyPackageBinding
import com.mirevel.baiguotong.databinding.ItemMonthlyPackageDescriptionBinding
import com.mirevel.baiguotong.modules.meeting.ui.fragment.BaseFragment
import com.mirevel.baiguotong.modules.pay.adapter.PlanDetailAdapter
import com.mirevel.baiguotong.modules.pay.bean.PlanDetail
import com.mirevel.baiguotong.modules.pay.bean.PlanItemDetail
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService

class BuyPackageFragment : BaseFragment<FragmentBuyPackageBinding>() {
    private var namePackage: String = ""
    val viewModel: PlanDetailViewModel by viewModels()
    /**
     * Until a plan is loaded or picked, amount stays 0.0, planName stays empty and planItemDetail
     * stays null, and goBuyPackage sends these defaults.
     */
    private var amount = 0.0
    private var planName = ""
    private var planItemDetail: PlanItemDetail? = null

    companion object {
        /**
         * The bundle keys here must match the ones init reads back.
         */
        fun newInstance(lxService: LxService, namePackage: String): BuyPackageFragment {
            val bundle = Bundle()
            val viewPageFragment = BuyPackageFragment()
            bundle.putSerializable("lxService", lxService)
            bundle.putString("namePackage", namePackage)
            viewPageFragment.arguments = bundle
            return viewPageFragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBuyPackageBinding =
        FragmentBuyPackageBinding.inflate(layoutInflater)

    override fun init() {
        arguments?.let {
            // On API 33 and later the typed getSerializable overload is used; older versions cast
            // the untyped result.
            mLxService = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("lxService", LxService::class.java)
            } else {
                it.getSerializable("lxService") as LxService
            }
            // If the key is absent, toString on null yields the text "null" as the package name.
            namePackage = it.getString("namePackage").toString()
        }


        val adapter = PlanDetailAdapter()
        binding.rcv.adapter = adapter

        // Fired when the user taps a plan; it updates the shared fields and re-renders the price
        // label on btnBuyPackage.
        adapter.setSelectPlanListener {
            amount = it.price
            planName = getPlanName(it)
            planItemDetail = it
            // For namePackage "X" and price 9.9, the label ends in "X(" followed by the plan label
            // and "):", then a new line and "¥9.9", which spannableText highlights.
            val string =
                getString(R.string.购买) + "$namePackage(" + getPlan(it) + "):\n\u00a5" + "${it.price}"
            spannableText(string)
        }

        val footerBinding =
            ItemMonthlyPackageDescriptionBinding.inflate(layoutInflater, binding.rcv, false)
        val view = footerBinding.root
        adapter.setFooterView(view)

        // The observer is attached before getPlanByService is called at the end of the setup.
        viewModel.planInfo().observe(this) {
            // On a null or empty result only the empty view is shown, and the shared fields keep
            // their earlier values.
            if (!it.isNullOrEmpty()) {
                //获取各套餐
                val hourPlanDetail = PlanDetail(
                    it.filter { data -> data.duration == 0 }.sortedBy { price -> price.price },
                    R.string.修改小时套餐
                )
                // Plans whose duration is not 0, 30 or 365 fall into no section and are never
                // shown.
                val monthPlanDetail = PlanDetail(
                    it.filter { data -> data.duration == 30 }.sortedBy { price -> price.price },
                    R.string.修改月套餐
                )
                val yearPlanDetail = PlanDetail(
                    it.filter { data -> data.duration == 365 }.sortedBy { price -> price.price },
                    R.string.修改年套餐
                )

                // Sections are added in hour, month, year order, and only when they have items, so
                // position 0 is the first non-empty kind.
                val mutableList = mutableListOf<PlanDetail>()
                hourPlanDetail.itemList?.let { itemList ->
                    if (itemList.isNotEmpty()) mutableList.add(hourPlanDetail)
                }
                monthPlanDetail.itemList?.let { itemList ->
                    if (itemList.isNotEmpty()) mutableList.add(monthPlanDetail)
                }
                yearPlanDetail.itemList?.let { itemList ->
                    if (itemList.isNotEmpty()) mutableList.add(yearPlanDetail)
                }

                adapter.setList(mutableList)
                //获得第一个选中的购买套餐
                if (mutableList.isNotEmpty()) planItemDetail = (adapter.getItem(0) as PlanDetail).itemList?.get(0)
                planItemDetail?.let { itemDetail ->
                    amount = itemDetail.price
                    planName = getPlanName(itemDetail)
                    val string =
                        getString(R.string.购买) + "$namePackage(" + getPlan(itemDetail) + "):\n\u00a5" + itemDetail.price
                    spannableText(string)
                }

            } else {
                adapter.setEmptyView(R.layout.empty_discount)
            }
        }
        viewModel.getPlanByService(mLxService)

        binding.btnRecharge.setOnClickListener { goBuyPackage() }

    }


    /**
     * Prefixes the duration label to the formatted time and price; an unknown duration leaves the
     * prefix empty.
     */
    private fun getPlanName(itemDetail: PlanItemDetail): String {
        val name = when (itemDetail.duration) {
            0 -> {
                getString(R.string.小时套餐)
            }
            30 -> {
                getString(R.string.月套餐)
            }
            365 -> {
                getString(R.string.年套餐)
            }
            else -> ""
        }
        return name + String.format(
            getString(R.string.某小时某元),
            itemDetail.time.toString(),
            itemDetail.price.toString()
        )
    }

    /**
     * Uses the same duration mapping as getPlanName but adds no time or price.
     */
    private fun getPlan(itemDetail: PlanItemDetail): String {
        val name = when (itemDetail.duration) {
            0 -> {
                getString(R.string.小时套餐)
            }
            30 -> {
                getString(R.string.月套餐)
            }
            365 -> {
                getString(R.string.年套餐)
            }
            else -> ""
        }
        return name
    }

    /**
     * The colour, 55 px size and bold style all cover the text from the first "¥" to the end, so
     * only the price line is emphasised.
     */
    private fun spannableText(string: String) {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(string)
        val colorSpan = ForegroundColorSpan(
            Color.parseColor("#864EFF")
        )

        val absoluteSizeSpan = AbsoluteSizeSpan(55)

        val styleSpan = StyleSpan(Typeface.BOLD)

        spannableStringBuilder.setSpan(
            colorSpan,
            string.indexOf("\u00a5"),
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.setSpan(
            absoluteSizeSpan,
            string.indexOf("\u00a5"),
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.setSpan(
            styleSpan,
            string.indexOf("\u00a5"),
            string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.btnBuyPackage.text = spannableStringBuilder
    }

    private fun goBuyPackage() {
        // commit writes synchronously, so any stored PAYPAL_DATA is gone before PayActivity
        // starts.
        sharePre.remove("PAYPAL_DATA").commit()
        val intent = Intent(requireContext(), PayActivity::class.java).putExtra("type", mLxService)
            .putExtra("Amount", amount).putExtra("PlanName", planName)
            .putExtra("planGoodsName", namePackage)
        var planMeal = ""
        var purchaseNumbers: Int
        // These defaults stay in place when no plan has been chosen; otherwise the branches below
        // overwrite PLAN_MEAL.
        intent.putExtra("PLAN_MEAL", "").putExtra("PAY_TYPE", PayType.PAY_NORMAL)
        planItemDetail?.let {
            intent.putExtra("PlanItemDetail", it)
            when {
                // For service ids 61 and 62 the plan's own duration is ignored: the meal is always
                // month_meal and the count is 24 * 31 = 744.
                mLxService.id() == 61 || mLxService.id() == 62 -> {
                    purchaseNumbers = 24 * 31
                    planMeal = "month_meal"
                    intent.putExtra("PLAN_GOOD_COUNT", purchaseNumbers)
                    intent.putExtra("PLAN_MEAL", planMeal)
                }
                else -> {
                    // For other services the meal follows the plan's duration, and the count is
                    // the plan's time value.
                    planMeal = when (it.duration) {
                        0 -> {
                            "hour_meal"
                        }
                        30 -> {
                            "month_meal"
                        }
                        365 -> {
                            "year_meal"
                        }
                        else -> ""
                    }
                    intent.putExtra("PLAN_MEAL", planMeal)
                    intent.putExtra("PLAN_GOOD_COUNT", it.time)
                }
            }
        }

        startActivity(intent)
    }

}
