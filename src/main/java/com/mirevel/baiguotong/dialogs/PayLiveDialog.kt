/*
 * Lets the user pick a payment method for a paid live stream and reports the choice through
 * ClickPayListener. The amount and a balance flag come from the fragment arguments set by
 * newInstance. initView reads them, builds the method list and then wires the buttons. The
 * selection starts on the first method and may move to the channel last saved in MMKV. Confirming
 * saves the chosen channel back to MMKV before calling the listener, so the next dialog opens on
 * that channel.
 */
package com.mirevel.baiguotong.dialogs

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.DialogPayLiveWayBinding
import com.mirevel.baiguotong.modules.adapter.PayLiveMethodAdapter
import com.mirevel.baiguotong.modules.data.bean.PayMethod
import com.mirevel.baiguotong.utils.Config

class PayLiveDialog:BaseBindDialogFragment<DialogPayLiveWayBinding>() {
    companion object {
        fun newInstance(amount:String,isBalance:Boolean):PayLiveDialog{
            val bundle = Bundle()
            val iPayWayDialog = PayLiveDialog()
            bundle.putString("amount", amount)
            bundle.putBoolean("isBalance", isBalance)
            iPayWayDialog.arguments = bundle
            return iPayWayDialog
        }
    }

    var listener: ClickPayListener? = null

    private lateinit var methodAdapter: PayLiveMethodAdapter

    private var payMethod: PayMethod? = null//选择的支付方式
    private var amount = ""//费用

    /**
     * When true, the APP_PAY entry cannot be selected, either by a tap or from the saved channel.
     */
    private var isBalance = true

    override fun initView() {
        amount = arguments?.getString("amount", "0").toString()
        isBalance = arguments?.getBoolean("isBalance", true) == true
        addPayWay()//支付方式
        binding?.apply {
            tvContent?.text = context?.getString(R.string.直播需要支付)?.let { String.format(it, amount) }
            tvCancel?.setOnClickListener { dismissAllowingStateLoss() }
            // Dismisses whether or not a method is chosen; the listener is called only when
            // payMethod is set.
            tvSure?.setOnClickListener {
                payMethod?.let {
                    MMKVPreferencesUtils.putString(
                        MMKVConstant.payMethod_channel,
                        payMethod!!.payChannel
                    )
                    listener?.clickSure(it)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 添加支付方式
     */
    private fun addPayWay() {
        val payMethodList = mutableListOf<PayMethod>()//支付方式列表
        payMethodList.add(
            PayMethod(
                getString(R.string.支付宝),
                "ALIPAY_MOBILE",
                R.drawable.icon_alipay,
                "CNY"
            )
        )//支付宝
        // With Config.GOOGLE true the list is ALIPAY_MOBILE then APP_PAY; otherwise WX_APP sits
        // between them at index 1.
        if (!Config.GOOGLE)
            payMethodList.add(
                PayMethod(
                    getString(R.string.微信支付),
                    "WX_APP",
                    R.drawable.icon_wechat,
                    "CNY"
                )
            )//微信
        payMethodList.add(
            PayMethod(
                getString(R.string.余额),
                "APP_PAY",
                R.drawable.icon,
                "CNY"
            )
        )//余额

        methodAdapter = PayLiveMethodAdapter()
        methodAdapter.setList(payMethodList)
        methodAdapter.isBalance(isBalance)
        // Defaults to the first entry, so a selection exists even when no channel is saved.
        payMethod = payMethodList[0]
        methodAdapter.setSelected(0)
        binding?.rcv?.layoutManager = LinearLayoutManager(requireContext())
        binding?.rcv?.adapter = methodAdapter

        val payMethodChannel =
            MMKVPreferencesUtils.getString(MMKVConstant.payMethod_channel, "")//拿缓存的支付通道 计算出当前列表的正确位置
        methodAdapter.setOnItemClickListener { _, _, position ->
            if (isBalance){
                if (methodAdapter.getItem(position).payChannel == "APP_PAY"){
                    return@setOnItemClickListener
                }
            }
            payMethod =
                methodAdapter.getItem(position)
            methodAdapter.setSelected(position)
        }
        // With no saved channel, the default first entry stays selected.
        if (payMethodChannel.isNullOrEmpty()) return

        // Selects the entry whose channel matches the saved one; for example, with WX_APP saved
        // and Config.GOOGLE false, index 1 is selected. A saved APP_PAY while isBalance is true
        // ends the method and leaves index 0 selected.
        methodAdapter.data.forEachIndexed { index, payMethod ->
            if (payMethod.payChannel == payMethodChannel) {
                if (isBalance && payMethodChannel == "APP_PAY"){return}
                methodAdapter.setSelected(index)
                this.payMethod =
                    methodAdapter.getItem(index)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_pay_live_way

    interface ClickPayListener {
        fun clickSure(payMethod: PayMethod)
    }

    fun setClickPayListener(listener: ClickPayListener) {
        this.listener = listener
    }
}
