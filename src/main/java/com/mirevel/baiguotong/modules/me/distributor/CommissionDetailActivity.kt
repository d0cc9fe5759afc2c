/*
 * Shows one commission record passed to the screen as JSON in the "EXTRA_JSON" intent extra. init
 * sets the title, parses that extra into a CommissionDetailBean and hands it to initData. initData
 * picks the amount's sign, colour and status label from the record's status, then fills the goods,
 * user, distributor and time fields. If parsing yields null, every view keeps its layout default.
 */
package com.mirevel.baiguotong.modules.me.distributor

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.databinding.ActivityCommissionDetailBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.distributor.bean.CommissionDetailBean
import com.mirevel.baiguotong.utils.SystemUtil

class CommissionDetailActivity : BaseBindingActivity<ActivityCommissionDetailBinding>() {
    override fun createBinding() = ActivityCommissionDetailBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(getString(R.string.详情))
        initData(GsonTools().fromJson(intent?.getStringExtra("EXTRA_JSON"), CommissionDetailBean::class.java))
    }

    private fun initData(data: CommissionDetailBean?) {
        data?.let {

            // Status 0 is the only case with a "+" prefix and red text; 3 and every other value
            // show the bare amount in green, differing only in the label.
            when (it.status) {
                0 -> {//购买
                    // The stored amount is divided by 100 as a Double, so 1250.0 shows "+12.5" and
                    // a null amount shows "+0.0".
                    binding.tvPoint.text = "+" + (it.amount ?: 0.0) / 100
                    binding.tvPoint.setTextColor(getColor(R.color.red_color))
                    binding.tvStatus.text = getString(R.string.购买)
                    binding.tvStatus.setTextColor(getColor(R.color.red_color))
                }

                3 -> {//转入可提现
                    binding.tvPoint.text = ((it.amount ?: 0.0) / 100).toString()
                    binding.tvPoint.setTextColor(getColor(R.color.text_green))
                    binding.tvStatus.text = getString(R.string.转入可提现)
                    binding.tvStatus.setTextColor(getColor(R.color.text_green))
                }

                else -> {//退款
                    binding.tvPoint.text = ((it.amount ?: 0.0) / 100).toString()
                    binding.tvPoint.setTextColor(getColor(R.color.text_green))
                    binding.tvStatus.text = getString(R.string.退款)
                    binding.tvStatus.setTextColor(getColor(R.color.text_green))
                }
            }

            binding.tvName.text = it.goodsName
            binding.tvUser.text = it.userName
            binding.tvDistributor.text = it.accountName
            // updateTime wins; createTime is shown only when updateTime is null.
            binding.tvTime.text =
                SystemUtil.formatDate((it.updateTime ?: it.createTime), "yyyy-MM-dd HH:mm:ss")
        }
    }
}
