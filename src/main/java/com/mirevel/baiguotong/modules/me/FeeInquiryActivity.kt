/*
 * Shows a fee inquiry screen. The activity inflates a tariff header, attaches the injected adapter
 * to the recycler view, and observes the view model's list before asking it to load tariffs.
 * Non-empty results replace the adapter's contents, and tapping the header opens the tariff
 * screen.
 */
package com.mirevel.baiguotong.modules.me

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityFeeInquiryBinding
import com.mirevel.baiguotong.databinding.HeaderItemTariffBinding
import com.mirevel.baiguotong.modules.me.adapter.FeeInquiryAdapter
import com.mirevel.baiguotong.modules.me.view_modes.FeeInquiryViewModel
import com.mirevel.baiguotong.modules.voip.ui.TariffActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

@AndroidEntryPoint
class FeeInquiryActivity : Hilt_FeeInquiryActivity<ActivityFeeInquiryBinding>() {

    private lateinit var headerItemTariffBinding: HeaderItemTariffBinding
    @Inject
    lateinit var adapter : FeeInquiryAdapter
    val viewModel by viewModels<FeeInquiryViewModel>()

    override fun createBinding(): ActivityFeeInquiryBinding {
        return ActivityFeeInquiryBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.资费查询)
        // The header binding must exist before addHeaderView and the click listener below use it.
        headerItemTariffBinding = HeaderItemTariffBinding.inflate(layoutInflater)
        binding.mRcv.adapter = adapter
        adapter.addHeaderView(headerItemTariffBinding.root)
        viewModel.list.observe(this){
            it?.let {
                // A null or empty result is ignored, so whatever list was shown before stays on
                // screen.
                if (it.isNotEmpty()){
                    adapter.setList(it)
                }
            }
        }
        // Observation is registered first, so the loaded list reaches the adapter.
        viewModel.getTariffList()

        headerItemTariffBinding.root.setOnClickListener {
            startActivity(
                Intent(
                    this@FeeInquiryActivity,
                    TariffActivity::class.java
                )
            )
        }
    }

    companion object {
        /**
         * Lets other screens open this page from a Context.
         */
        fun startPage(context: Context) {
            context.startActivity(Intent(context, FeeInquiryActivity::class.java))
        }
    }
}
