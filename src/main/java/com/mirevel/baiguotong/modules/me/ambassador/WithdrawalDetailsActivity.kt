/*
 * Moves an amount out of a known balance, either into the account balance (type 0) or as a cash
 * withdrawal to a named payment account (type 1). The mode, the balance and the distributor flag
 * arrive as intent extras built by skipPage. init first reads those extras, then reshapes one
 * layout for the mode, wires a live fee preview on the amount field, and wires the submit button.
 * Submitting validates the input, converts the amount to cents and calls one of two
 * AmbassadorModel requests, chosen by isDistributor; transfers pass through a confirmation popup
 * first. Results come back through two observers, which either finish the screen or show a success
 * popup.
 */
package com.mirevel.baiguotong.modules.me.ambassador

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityWithdrawalDetailsBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.ambassador.model.AmbassadorModel
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil

class WithdrawalDetailsActivity : BaseBindingActivity<ActivityWithdrawalDetailsBinding>() {
    /**
     * Set in init and read again by the fee preview, the submit handler and both result observers,
     * so it must be assigned before any of them run.
     */
    private var type = 0

    //type: 0 转入, 1 提现
    private var point = 0.0
    /**
     * Overwritten in init from the "discount" extra, which neither skipPage overload puts, so it
     * is 0f there.
     */
    private var discount = 0.3f
    /**
     * Chooses submitWithdraw over getWithdrawal in both submit paths; it stays false unless the
     * four-argument skipPage built the intent.
     */
    private var isDistributor = false // 是否是分销商
    /**
     * Built straight from the factory rather than through a ViewModelProvider tied to this
     * activity, so it is not kept in the activity's ViewModelStore and each activity instance gets
     * its own model; lazy defers creation until init first touches it.
     */
    private val viewModel: AmbassadorModel by lazy {
        ViewModelProvider.AndroidViewModelFactory(BaiGuoTongApplication.getInstance() as Application)
            .create(AmbassadorModel::class.java)
    }

    override fun createBinding(): ActivityWithdrawalDetailsBinding {
        return ActivityWithdrawalDetailsBinding.inflate(layoutInflater)
    }

    override fun init() {
        if (null != intent) {
            type = intent.getIntExtra("type", 0)
            point = intent.getDoubleExtra("point", 0.0)
            discount = intent.getFloatExtra("discount", 0f)
            isDistributor = intent.getBooleanExtra("isDistributor", false)
        }
        // A type other than 0 or 1 matches neither branch and leaves the layout as inflated.
        when (type) {
            0 -> {
                setTvTitle(R.string.转入)
                binding.tvWithdrawal.text = getString(R.string.提现至余额)
                binding.layZF.visibility = View.GONE
                binding.tvContent.text = getString(R.string.当前可用余额) + point
                binding.edTips.hint = getString(R.string.请输入提现金额)
                binding.btnBalance.text = getString(R.string.转入)
                binding.groupDivider.visibility = View.GONE
            }

            1 -> {
                setTvTitle(R.string.提现)
                binding.tvWithdrawal.text = getString(R.string.提现)
                binding.layZF.visibility = View.VISIBLE
                binding.tvContent.text = getString(R.string.当前可用余额) + point
                binding.btnBalance.text = getString(R.string.提现)
                binding.groupDivider.visibility = View.VISIBLE
            }
        }
        binding.tvWhole.setOnClickListener {
            // setText fires afterTextChanged, so the fee preview also updates for the full
            // balance.
            binding.edTips.setText(point.toString())
        }
        binding.edTips.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit. An amount above point only shows a toast and does not stop
            // typing; the submit handler repeats that check and blocks there.
            override fun afterTextChanged(s: Editable?) {
                val amount = s.toString().toDoubleOrNull()
                if (amount != null) {
                    if (point - amount < 0.0) {
                        ToastUtil.showShort(this@WithdrawalDetailsActivity, getString(R.string.输入金额大于提现余额))
                    }
                    if (type == 1) {
                        // The fee is a fixed 30% of the typed amount: typing 100 gives a fee of 30
                        // and 70 received, both values passed through SystemUtil.numberFromate
                        // with 2.
                        val fee = SystemUtil.numberFromate(s.toString().trim().toDouble() * 0.3, 2)
                        binding.tvServiceCharge.text = getString(R.string.手续费) + ":" + fee
                        binding.tvReceivedAmount.text =
                            getString(R.string.到账金额) + ":" + SystemUtil.numberFromate(s.toString().toDouble() - fee, 2)
                    }
                } else {
                    // Text that does not parse, including an empty field, resets both labels to
                    // 0.0.
                    binding.tvServiceCharge.text = getString(R.string.手续费) + ":0.0"
                    binding.tvReceivedAmount.text = getString(R.string.到账金额) + ":0.0"
                }
            }
        })
        binding.btnBalance.setOnClickListener {
            SystemUtil.hideSoftKeyboard(this@WithdrawalDetailsActivity, binding.edTips)
            // An empty, unparsable or zero amount is rejected before any other check.
            if (binding.edTips.text.toString().trim().isEmpty() || (binding.edTips.text.toString().trim()
                    .toDoubleOrNull() ?: 0.0) == 0.0
            ) {
                ToastUtil.showShort(this@WithdrawalDetailsActivity, R.string.请输入提现金额)
                return@setOnClickListener
            }
            // Name and account are required only for withdrawals; the transfer path sends them
            // empty.
            if (type == 1) {
                if (binding.edName.text.toString().trim().isEmpty()) {
                    ToastUtil.showShort(this@WithdrawalDetailsActivity, R.string.请输入姓名)
                    return@setOnClickListener
                }
                if (binding.edZfb.text.toString().trim().isEmpty()) {
                    ToastUtil.showShort(this@WithdrawalDetailsActivity, R.string.请输入支付宝账号)
                    return@setOnClickListener
                }
            }
            if (point - binding.edTips.text.toString().trim().toDouble() < 0.0) {
                ToastUtil.showShort(this@WithdrawalDetailsActivity, getString(R.string.输入金额大于提现余额))
                return@setOnClickListener
            }
            //需要转成分
            val temp = binding.edTips.text.toString().trim().toDouble() * 100
            // At this point temp holds the amount in cents, for example 12.5 becomes 1250.0.
            // fastClick is checked only after validation, so rejected taps still show their
            // toasts.
            if (fastClick()) {
                return@setOnClickListener
            }
            // Transfers wait for the confirmation popup, while withdrawals submit at once. The
            // distributor request takes its own mode code, 0 here for a withdrawal and 1 in
            // showTipss for a transfer, whereas getWithdrawal takes type unchanged.
            if (type == 0) {
                showTipss(temp)
            } else {
                if (isDistributor) {
                    viewModel.submitWithdraw(
                        this@WithdrawalDetailsActivity,
                        0,
                        temp,
                        binding.edName.text.toString(),
                        binding.edZfb.text.toString()
                    )
                } else {
                    viewModel.getWithdrawal(
                        this@WithdrawalDetailsActivity,
                        type,
                        temp,
                        binding.edName.text.toString(),
                        binding.edZfb.text.toString()
                    )
                }
            }
        }
        // Only true is acted on; any other value leaves the screen unchanged and shows no message.
        viewModel.submitWithdrawResult.observe(this) {
            if (it == true) {
                if (type == 0) {
                    ToastUtil.showShort(this@WithdrawalDetailsActivity, R.string.转入成功)
                    finish()
                } else {
                    showTips()
                }
            }
        }
        // Unlike the observer above, any non-true value shows a network error toast.
        viewModel.withdrawal.observe(this) {
            if (it == true) {
                if (type == 0) {
                    ToastUtil.showShort(this@WithdrawalDetailsActivity, R.string.转入成功)
                    finish()
                } else {
                    showTips()
                }
            } else {
                ToastUtil.showShort(this@WithdrawalDetailsActivity, R.string.网络连接出错)
            }
        }
    }

    /**
     * Shows a single-button success popup anchored to the title; its button finishes the activity,
     * so the user leaves only after acknowledging it.
     */
    private fun showTips() {
        getTipsPPW(
            getString(R.string.申请成功提示),
            getString(R.string.现金提示),
            getString(R.string.我知道了), {
                finish()
            }, false
        ).showAsDropDown(tvTitle)
    }

    /**
     * Confirmation popup for transfers, where mBalance is already in cents. The cancel view only
     * dismisses; the confirm view sends the request with an empty name and account, then dismisses
     * without waiting, and the result arrives through the observers set up in init.
     */
    private fun showTipss(mBalance: Double) {
        getTipsPPW(getString(R.string.温馨提示),
            getString(R.string.提现至余额提示),
            getString(R.string.取消),
            getString(R.string.转入),
            { view ->
                if (view.id == R.id.tv_cancel) {
                    dismissPPW()
                } else if (view.id == R.id.tv_sure) {
                    if (isDistributor) {
                        viewModel.submitWithdraw(this, 1, mBalance, "", "")
                    } else {
                        viewModel.getWithdrawal(this@WithdrawalDetailsActivity, type, mBalance, "", "")
                    }
                    dismissPPW()
                }
            })
            .showAsDropDown(tvTitle)
    }

    companion object {
        /**
         * Both overloads return an intent for the caller to start; this one leaves out
         * isDistributor, so init reads it as false.
         */
        fun skipPage(context: Context, type: Int, point: Double): Intent {
            val intent = Intent(context, WithdrawalDetailsActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("point", point)
            return intent
        }

        fun skipPage(context: Context, type: Int, point: Double, isDistributor: Boolean): Intent {
            val intent = Intent(context, WithdrawalDetailsActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("point", point)
            intent.putExtra("isDistributor", isDistributor)
            return intent
        }
    }
}
