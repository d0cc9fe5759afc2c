/*
 * Builds a screen for buying service packages: six tabbed pages, each a BuyPackageFragment for one
 * LxService type, above a list of purchasable packages loaded through PayPlanViewModel. init fills
 * the parallel titles and fragments lists, gives the fragments to the pager adapter, then lets
 * TabLayoutMediator build each tab from the same index into titles. The package list is requested
 * only for users whose roleId is neither "5" nor "6", and the observer fills the injected adapter
 * or shows an empty layout.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityBuyPackageBinding
import com.mirevel.baiguotong.modules.base.BaseFragmentAdapter
import com.mirevel.baiguotong.modules.pay.viewmodel.PayPlanViewModel
import com.mirevel.baiguotong.modules.pay.viewmodel.PlanDetailViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.user.adapter.BuysPackageAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BuyPackageActivity : Hilt_BuyPackageActivity<ActivityBuyPackageBinding>() {

    val viewModel by viewModels<PlanDetailViewModel>()
    val vm by viewModels<PayPlanViewModel>()

    /**
     * Parallel lists: the tab at index i shows titles[i] over fragments[i], so both need the same
     * length and order.
     */
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()

    @Inject
    lateinit var buyPackageAdapter: BuysPackageAdapter
    /**
     * Starts at 0, the first tab, and is updated in onTabSelected.
     */
    private var pageType = 0
    override fun createBinding(): ActivityBuyPackageBinding {
        return ActivityBuyPackageBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.购买套餐)
        binding.c1.visibility = View.GONE
        // Must run before the adapter and mediator are set up, because both read titles and
        // fragments.
        initTitle()
        binding.viewPager.adapter = BaseFragmentAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.offscreenPageLimit = 1
        // Swiping is off, so the page changes only when a tab is tapped.
        binding.viewPager.isUserInputEnabled = false
        // attach() creates one tab per adapter item and calls setCusTab with that tab's index.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
            setCusTab(tab, i)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
               pageType = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Users with role 5 or 6 don't get the package list
        currentUser?.let {
            if (it.roleId != "5" && it.roleId != "6") {
                binding.rcvPackage.adapter = buyPackageAdapter
                vm.getBuyPackage()
            }
        }

        initOnClick()
        initObserve()
    }

    private fun initObserve(){
        vm.buyPackageList.observe(this, {
            // A null or empty list shows the empty_discount_pm layout instead of rows.
            if (!it.isNullOrEmpty()){
                buyPackageAdapter.setList(it)
            }else{
                buyPackageAdapter.setEmptyView(R.layout.empty_discount_pm)
            }

        })
    }

    private fun initOnClick(){
        binding.ivResidue.setOnClickListener {
            startActivity(Intent(this, PlanBalanceActivity::class.java))
        }
    }

    private fun initTitle() {
        // Clearing first keeps a repeat call from doubling the tabs.
        titles.clear();fragments.clear()
        titles.add(getString(R.string.高精同传套餐A))
        titles.add(getString(R.string.普通同传套餐))
        titles.add(getString(R.string.语音识别高精套餐))
        titles.add(getString(R.string.倾听套餐))
        fragments.add(BuyPackageFragment.newInstance(LxService.LIVE, getString(R.string.快速同传)))
        fragments.add(BuyPackageFragment.newInstance(LxService.LIVE_NORMAL, getString(R.string.修改普通同传)))
        fragments.add(BuyPackageFragment.newInstance(LxService.ASR, getString(R.string.语音识别高精)))
        fragments.add(BuyPackageFragment.newInstance(LxService.LISTEN, getString(R.string.倾听)))
        // Titles and fragments are added in different batches, but the indexes still line up:
        // index 4 pairs 价优同传套餐 with MUTUAL_TRANSLATION, and index 5 pairs 语音识别价优套餐 with
        // ASR_TRANSLATION.
        titles.add(getString(R.string.价优同传套餐))
        titles.add(getString(R.string.语音识别价优套餐))
        fragments.add(
            BuyPackageFragment.newInstance(
                LxService.MUTUAL_TRANSLATION,
                getString(R.string.价优同传)
            )
        )
        fragments.add(
            BuyPackageFragment.newInstance(
                LxService.ASR_TRANSLATION,
                getString(R.string.语音识别价优)
            )
        )
    }

    private fun setCusTab(tab: TabLayout.Tab, position: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.tab_view_bg_pm, null)
        val viewById = view.findViewById<TextView>(R.id.tv_tabTitle)
        if (viewById != null) {
            viewById.text = titles[position]
            // Only tab 0 starts selected, matching the page the pager opens on.
            viewById.isSelected = position == 0
            viewById.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // The custom view is set even if tv_tabTitle is not found, in which case the tab shows no
        // title.
        tab.customView = view
    }
}
