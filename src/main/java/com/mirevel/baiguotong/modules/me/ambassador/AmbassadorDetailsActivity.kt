/*
 * Shows one SubordinateInfo read-only, received as a Serializable extra under "info", which
 * skipPage puts into the Intent. init maps status 0, 1 and 2 to an audit label and fills the text
 * fields from info. The phone number comes from currentUser instead. The contact button opens
 * support chat with LoginManage.customerServiceInfo().
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.content.Context
import android.content.Intent
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityAmbassadorDetailsBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.me.ambassador.bean.SubordinateInfo
import com.mirevel.baiguotong.utils.SystemUtil

class AmbassadorDetailsActivity : BaseBindingActivity<ActivityAmbassadorDetailsBinding>() {
    private var applyStatus = 0
    private var info: SubordinateInfo? = null
    override fun createBinding(): ActivityAmbassadorDetailsBinding {
        return ActivityAmbassadorDetailsBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.详情)
        // Requires the "info" extra, because the cast to a non-null SubordinateInfo fails when the
        // extra is absent.
        info = intent.getSerializableExtra("info") as SubordinateInfo
        applyStatus = info?.status!!
        // Status values other than 0, 1 and 2 leave edAuditStatus with whatever text the layout
        // gives it.
        when (applyStatus) {
            0 -> {
                binding.edAuditStatus.text = getText(R.string.审核)
            }
            1 -> {
                binding.edAuditStatus.text = getText(R.string.通过)
            }
            2 -> {
                binding.edAuditStatus.text = getText(R.string.拒绝)
            }
        }
        binding.edFirstName.text = info?.name
        binding.edPhone.text = currentUser.mobile
        binding.edEmail.text = info?.email
        binding.edBirthday.text = info?.birthday
        binding.edOccupation.text = info?.job
        binding.edCountry.text = info?.nationality
        binding.btnContactCustomer.setOnClickListener {
            startActivity(
                SupportChatActivity.newIntent(
                    this, LoginManage.customerServiceInfo()
                )
            )
        }
    }

    /**
     * Shows sumCommission divided by 100 through SystemUtil.div, so a stored 12345 appears as
     * 123.45.
     */
    private fun upDataLay() {
        binding.tvBalance.text = SystemUtil.div(info?.sumCommission!!, 100.0, 2).toString()
    }

    companion object {
        /**
         * Entry point used by AmbassadorActivity. It stores info under the same key that init
         * reads back.
         */
        fun skipPage(context: Context, info: SubordinateInfo) {
            val intent = Intent(context, AmbassadorDetailsActivity::class.java)
            intent.putExtra("info", info)
            context.startActivity(intent)
        }
    }
}
