/*
 * Shows the ambassador screen and routes its buttons by a status that the view model reports. init
 * registers the click listeners and LiveData observers, then asks the view model for the status.
 * Each status that arrives is stored in clickType and decides which buttons are visible. The check
 * button then branches on clickType: it shows a linking tip, launches the apply screen, or opens
 * the details page with the last info received. Screens launched through applyResult trigger a
 * refresh when they return, and that refresh calls checkStatus again.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityAmbassadorBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.login.RelationMobileActivity
import com.mirevel.baiguotong.modules.me.ambassador.bean.SubordinateInfo
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.AppUtil

class AmbassadorActivity : BaseBindingActivity<ActivityAmbassadorBinding>() {
    /**
     * Built directly by the factory on first use, so each activity instance gets its own model.
     */
    private val viewModel: AmbassadorModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(BaiGuoTongApplication.getInstance())
            .create(AmbassadorModel::class.java)
    }

    // Status 1214: mobile number not yet linked; 1215: user may apply
    private var clickType = 0
    /**
     * Holds the last non-null value from viewModel.info. Only the fallback branch of the tvCheck
     * click reads it.
     */
    private var info: SubordinateInfo? = null
    override fun createBinding(): ActivityAmbassadorBinding {
        return ActivityAmbassadorBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.推广大使)
        setIvRight(R.drawable.icon_query)
        initListener()
        initObserver()
        // The status arrives through the checkStatus observer. The same call also runs on every
        // pull-to-refresh.
        viewModel.checkStatus(this)
    }

    private fun initListener() {
        binding.smartLayout.setOnRefreshListener { viewModel.checkStatus(this) }
        binding.tvCheck.setOnClickListener {
            // Statuses other than 1214 and 1215 fall to the else branch. For example, status 1
            // opens the details page, and nothing happens if info is still null.
            when (clickType) {
                1214 -> {
                    // When the user confirms, the 1214 branch of showTips opens the mobile-linking
                    // screen.
                    showTips(
                        1214,
                        getString(R.string.关联手机号),
                        getString(R.string.去关联)
                    )
                }

                1215 -> {
                    // Launched through applyResult so that coming back refreshes the status.
                    applyResult.launch(Intent(this, ApplyAmbassadorActivity::class.java))
                }

                else -> {
                    info?.let { AmbassadorDetailsActivity.skipPage(this, it) }
                }
            }
        }
        binding.tvExperienceCoupon.setOnClickListener {
            startActivity(Intent(this, CheckApplyResultActivity::class.java))
        }
        binding.tvCheckSubordinate.setOnClickListener {
            startActivity(
                Intent(
                    this, SubordinateActivity::class.java
                )
            )
        }
        binding.tvCommissionInquiry.setOnClickListener {
            startActivity(
                Intent(
                    this, CommissionInquiryActivity::class.java
                )
            )
        }
        binding.tvRank.setOnClickListener {
            startActivity(
                Intent(
                    this, RankingActivity::class.java
                )
            )
        }
    }

    private fun initObserver() {
        viewModel.info.observe(this) {
            if (it != null) info = it
        }
        viewModel.checkStatus.observe(this) {
            binding.smartLayout.finishRefresh(true)
            // Storing the raw status here means the click branches always follow the last status
            // delivered.
            clickType = it!!
            // Status 1 is the only case that shows the subordinate, commission and coupon buttons.
            if (it == 1) {
                binding.tvCheck.text = this.getString(R.string.查看审核)
                binding.tvCheck.visibility = View.VISIBLE
                binding.tvCheckSubordinate.visibility = View.VISIBLE
                binding.tvCommissionInquiry.visibility = View.VISIBLE
                binding.tvExperienceCoupon.visibility = View.VISIBLE
            } else if ((it == 0 || it == 2 || it == 1214 || it == 1215)) {
                if (it == 0 || it == 2) {
                    binding.tvCheck.text = getString(R.string.查看审核)
                } else {
                    binding.tvCheck.text = getString(R.string.申请资料)
                }
                binding.tvCheck.visibility = View.VISIBLE
                binding.tvCheckSubordinate.visibility = View.GONE
                binding.tvCommissionInquiry.visibility = View.GONE
                binding.tvExperienceCoupon.visibility = View.GONE
            } else {
                binding.tvCheck.text = getString(R.string.申请资料)
                binding.tvCheck.visibility = View.VISIBLE
                binding.tvCheckSubordinate.visibility = View.GONE
                binding.tvCommissionInquiry.visibility = View.GONE
                binding.tvExperienceCoupon.visibility = View.GONE
            }
        }
    }

    private fun showTips(type: Int, content: String, sure: String) {
        getTipsPPW(
            getString(R.string.温馨提示), content, getString(R.string.取消), sure
        ) {
            // Only the sure button acts. Any other click in the popup does nothing here.
            if (it.id == R.id.tv_sure) when (type) {
                1215 -> {
                    applyResult.launch(Intent(this, ApplyAmbassadorActivity::class.java))
                }

                1214 -> {
                    val intent = Intent(this, RelationMobileActivity::class.java)
                    intent.putExtra("classType", 2)
                    // Goes through applyResult, so after linking, with clickType still 1214, the
                    // status is checked again.
                    applyResult.launch(intent)
                }
            }
        }.showAsDropDown(tvTitle)
    }

    /**
     * Opens the help page in WebViewActivity, with AppUtil.languageType appended as the lan query
     * value.
     */
    override fun onIvRightClick() {
        super.onIvRightClick()
        val intent = Intent()
        intent.putExtra(
            "url", "https://help.example/help/explain/ambassador.html?lan=" + AppUtil.languageType
        )
        intent.putExtra("title", getString(R.string.推广大使说明))
        intent.setClass(this, WebViewActivity::class.java)
        startActivity(intent)
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val applyResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // autoRefresh fires the refresh listener, which calls checkStatus again. Results from
            // screens opened under other statuses cause no refresh.
            if (clickType == 1214 || clickType == 1215) binding.smartLayout.autoRefresh()
        }
}
