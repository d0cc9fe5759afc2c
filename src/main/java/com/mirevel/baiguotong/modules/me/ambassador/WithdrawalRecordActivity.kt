/*
 * Shows the detail screen for one commission record, which is either a WithdrawDetail or a
 * WithdrawListBean passed in through the launching Intent. A caller picks one skipPage overload,
 * and that overload stores the object under its own extra key. init reads both keys and calls the
 * matching initData overload for each one. The overload that gets null does nothing, so only the
 * stored record fills the views. Both overloads fill the same binding views in the same order:
 * title and amount by record kind, then status text and style, then creation time, then the amount
 * left after any service charge.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityWithdrawalRecordBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.ambassador.bean.WithdrawDetail
import com.mirevel.baiguotong.modules.me.distributor.bean.WithdrawListBean
import com.mirevel.baiguotong.utils.SystemUtil

class WithdrawalRecordActivity : BaseBindingActivity<ActivityWithdrawalRecordBinding>() {
    override fun createBinding(): ActivityWithdrawalRecordBinding {
        return ActivityWithdrawalRecordBinding.inflate(layoutInflater)
    }
    companion object {
        /**
         * Each overload writes a different extra key, and init reads back exactly these two keys,
         * so renaming a key on one side only would leave the screen empty.
         */
        fun skipPage(context: Context,withdrawDetail: WithdrawDetail) {
            val intent = Intent(context, WithdrawalRecordActivity::class.java)
            intent.putExtra("withdrawDetail", withdrawDetail)
            context.startActivity(intent)
        }
        fun skipPage(context: Context,withdrawListBean: WithdrawListBean) {
            val intent = Intent(context, WithdrawalRecordActivity::class.java)
            intent.putExtra("withdrawListBean", withdrawListBean)
            context.startActivity(intent)
        }
    }
    /**
     * Both lookups run on every launch. getSerializableExtra returns null for the key that was not
     * written, and the cast to a nullable type lets that null through to initData.
     */
    override fun init() {
        setTvTitle(R.string.详情)
        initData(intent.getSerializableExtra("withdrawDetail") as WithdrawDetail?)
        initData(intent.getSerializableExtra("withdrawListBean") as WithdrawListBean?)
    }

    /**
     * Kotlin picks this overload by the static type of the argument. point must be non-null
     * whenever a record is passed, because every !! on it throws otherwise.
     */
    private fun initData(withdrawDetail: WithdrawDetail?) {
        withdrawDetail?.let {
            // type 0: commission moved to balance, otherwise a withdrawal
            binding.groupDivider.visibility =
                if (it.type == 0 || it.updateTime.isNullOrEmpty()){
                    View.GONE
                }else{
                    View.VISIBLE
                }
            // The raw point goes through SystemUtil.div with 100.0 and scale 2. This string fills
            // the header amount and also tvPoint, unless the charge branch below replaces it.
            val tempPoint = SystemUtil.div(it.point!!, 100.0, 2).toString()
            if (it.type == 0) {
                binding.withdrawalNumber.text = tempPoint

                binding.tvWithdrawalTitle.text = getString(R.string.佣金转入余额)

            } else {
                binding.tvWithdrawalTitle.text = getString(R.string.佣金提现)
                binding.withdrawalNumber.text = tempPoint
                // If formatting throws, the raw value is shown instead, and a null updateTime then
                // shows the text "null". examineTime is set only for withdrawals, so for type 0 it
                // keeps its layout text.
                val updateTime = try {
                    SystemUtil.formatDateLong(it.updateTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.updateTime.toString()
                }
                binding.examineTime.text = updateTime
            }

            // status: 0 under review, 1 passed, 2 rejected
            it.status?.let { status ->
                binding.status.text = when (it.status) {
                    1 -> getString(R.string.通过)
                    2 -> getString(R.string.拒绝)
                    else -> getString(R.string.审核)
                }
                // Only statuses 0, 1 and 2 restyle the label. Any other status shows the review
                // text with the layout's default colour and size.
                when(it.status){
                    2->{
                        binding.status.setTextColor(getColor(R.color.red_color))
                        binding.status.textSize = 16f
                        binding.status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    1->{
                        binding.status.setTextColor(getColor(R.color.green_color))
                        binding.status.textSize = 16f
                        binding.status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    0->{
                        binding.status.setTextColor(getColor(R.color.imdn_read_color))
                        binding.status.textSize = 16f
                        binding.status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }

                }
            }

            val createTime = try {
                SystemUtil.formatDateLong(it.createTime)
            } catch (e: Exception) {
                e.printStackTrace()
                it.createTime.toString()
            }
            binding.timeStamp.text = createTime
            binding.tvPoint.text = tempPoint
            // Only whether discountPoint is present selects this branch; the charge itself is
            // computed from point. Example: point 1000 gives a charge of 300.0 and a net of 700.0,
            // and each is then passed to SystemUtil.div with 100.0.
            if (it.discountPoint != null) {
                // 30% service charge is withheld
                val serviceCharge = it.point!!*1.0 * 0.3
                binding.serviceCharge.text =
                    SystemUtil.div(serviceCharge, 100.0, 2).toString()
                val tempResult = it.point!! - serviceCharge
                binding.tvPoint.text =SystemUtil.div(tempResult, 100.0, 2).toString()
            } else {
                // With no charge, tvPoint keeps the full amount set above.
                binding.serviceCharge.text = "0.0"
            }

        }

    }
    /**
     * Runs the same steps for list entries, with these differences: a null amount counts as 0.0
     * instead of throwing, tvPointTips is hidden, status 3 is handled, and the charge applies to
     * every record that is not a transfer into balance.
     */
    private fun initData(withdrawListBean: WithdrawListBean?) {
        withdrawListBean?.let {
            // item 1: moved to balance, otherwise a withdrawal
            binding.groupDivider.visibility =
                if (it.item == 1 || it.status == null || it.status == 0){
                    View.GONE
                }else{
                    View.VISIBLE
                }
            binding.tvPointTips.visibility = View.GONE
            val tempPoint = SystemUtil.div(it.amount?:0.0, 100.0, 2).toString()
            if (it.item == 1) {
                binding.withdrawalNumber.text = tempPoint
                binding.tvWithdrawalTitle.text = getString(R.string.转入余额)
            } else {
                binding.tvWithdrawalTitle.text = getString(R.string.提现)
                binding.withdrawalNumber.text = tempPoint
                val updateTime = try {
                    SystemUtil.formatDateLong(it.updateTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                    it.updateTime.toString()
                }
                binding.examineTime.text = updateTime
            }

            // status: 0 under review, 1 passed, 2 rejected, 3 transferred
            it.status?.let { status ->
                binding.status.text = when (it.status) {
                    1 -> getString(R.string.通过)
                    2 -> getString(R.string.拒绝)
                    3 -> getString(R.string.已转账)
                    else -> getString(R.string.审核)
                }
                when(it.status){
                    2->{
                        binding.status.setTextColor(getColor(R.color.red_color))
                        binding.status.textSize = 16f
                        binding.status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    // Status 3 shares the green bold styling of status 1.
                    3,1->{
                        binding.status.setTextColor(getColor(R.color.green_color))
                        binding.status.textSize = 16f
                        binding.status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }
                    0->{
                        binding.status.setTextColor(getColor(R.color.imdn_read_color))
                        binding.status.textSize = 16f
                        binding.status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    }

                }
            }

            val createTime = try {
                SystemUtil.formatDateLong(it.createTime)
            } catch (e: Exception) {
                e.printStackTrace()
                it.createTime.toString()
            }
            binding.timeStamp.text = createTime
            binding.tvPoint.text = tempPoint
            // Example: amount 500 gives a charge of 150.0 and a net of 350.0, each then passed to
            // SystemUtil.div with 100.0. For transfers (item 1), the charge shows 0.0 and tvPoint
            // shows the full amount.
            if (it.item != 1) {
                // 30% service charge is withheld
                val serviceCharge = (it.amount ?: 0.0) * 0.3
                binding.serviceCharge.text =
                    SystemUtil.div(serviceCharge, 100.0, 2).toString()
                val tempResult = (it.amount ?: 0.0) - serviceCharge
                binding.tvPoint.text =SystemUtil.div(tempResult, 100.0, 2).toString()
            } else {
                binding.serviceCharge.text = "0.0"
            }

        }

    }
}
