/*
 * Shows the fee for a paid live stream and reports which button was pressed through
 * PayLiveTipsListener, then dismisses itself. The amount string and a free-trial flag come from
 * the arguments set by newInstance.
 */
package com.mirevel.baiguotong.dialogs

import android.os.Bundle
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogPayLiveTipsBinding
import com.mirevel.baiguotong.utils.SystemUtil

class PayLiveTipsDialog: BaseBindDialogFragment<DialogPayLiveTipsBinding>() {
    companion object {
        fun newInstance(amount:String, isFreeTrial:Boolean): PayLiveTipsDialog {
            val bundle = Bundle()
            bundle.putString("amount", amount)
            bundle.putBoolean("isFreeTrial", isFreeTrial)
            val dialog = PayLiveTipsDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    private var amount:String = ""
    private var isFreeTrial:Boolean = false
    private var listener: PayLiveTipsListener? = null

    interface PayLiveTipsListener {
        /**
         * 0  关闭
         * 1  免费试看
         * 2  确定支付
         */
        fun clickListener(type:Int)
    }

    override fun getLayoutId(): Int = R.layout.dialog_pay_live_tips

    override fun initView() {
        arguments?.apply {
            amount = getString("amount").toString()
            isFreeTrial = getBoolean("isFreeTrial", false)
        }
        binding?.apply {
            // With a free trial, the left button shows the trial text formatted with 5; otherwise
            // it shows the plain cancel text.
            tvCancel.text = if (isFreeTrial) String.format(getString(R.string.免费试看), "5") else getString(R.string.取消)
            // amount is parsed as a double and passed to SystemUtil.div with 100.0 and 2 before
            // display; an amount that is not numeric throws here.
            val money = SystemUtil.div(amount.toDouble(),  100.0,2).toString()
            tvContent.text = getString(R.string.付费直播费用说明, money)
            tvCancel.setOnClickListener {
                listener?.clickListener(if (isFreeTrial) 1 else 0)
                dismissAllowingStateLoss()
            }
            // The close icon reports 0 even when a free trial is offered, so only the left button
            // can report 1. Each handler calls the listener before dismissing.
            ivClose.setOnClickListener {
                listener?.clickListener(0)
                dismissAllowingStateLoss()
            }
            tvSure.setOnClickListener {
                listener?.clickListener(2)
                dismissAllowingStateLoss()
            }
        }
    }

    fun setPayLiveTipsListener(listener: PayLiveTipsListener){
        this.listener = listener
    }
}
