/*
 * Shows a dialog fragment configured by a TipsType plus optional content or time from its
 * arguments. It reports which of its two buttons was pressed through ClickTipsSureListener, then
 * dismisses itself. The companion factories fill the Bundle that initView reads, so instances
 * should come from them rather than the bare constructor.
 */
package com.mirevel.baiguotong.dialogs

import android.os.Bundle

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.IndicateLayoutBinding

class TwsIndicateDialog : BaseBindDialogFragment<IndicateLayoutBinding>() {
    private var tipsType = TipsType.PRE_CAN_DRAW_OVERLAYS
    private var tipsContent = ""
    var time = 0
    var listener: ClickTipsSureListener? = null


    override fun getLayoutId(): Int {
        return R.layout.indicate_layout
    }

    override fun initView() {

        arguments?.let {
            // Every factory stores tipsType, so this cast holds for dialogs built by them.
            // Arguments without that key would make the non-null cast fail.
            tipsType = it.getSerializable("tipsType") as TipsType
            // newInstanceTips stores time with putSerializable, and getInt still reads the boxed
            // Int. A missing key keeps the current value, 0.
            time = it.getInt("time", time)
            tipsContent = it.getString("tipsContent", tipsContent)
        }
        binding?.let { it ->
            // No type-specific setup yet
            when (tipsType) {
                TipsType.INSTRUCTIONS_FOR_USE -> {}
                else -> {}
            }
            //关闭按钮
            it.ivFinish.setOnClickListener {
                // Close reports 0 and the settings button reports 1. The listener runs before the
                // dismiss, and dismissAllowingStateLoss lets the dismiss proceed even after state
                // is saved.
                listener?.clickSure(0)
                dismissAllowingStateLoss()
            }
            //确定按钮(前往设置)
            it.tvGoSetting.setOnClickListener {
                listener?.clickSure(1)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * 创建弹窗实例
         */
        fun newInstance(tipsType: TipsType): TwsIndicateDialog {
            val args = Bundle()
            val fragment = TwsIndicateDialog()
            args.putSerializable("tipsType", tipsType)
            fragment.arguments = args
            return fragment
        }

        /**
         * 创建弹窗实例
         */
        fun newInstance(tipsType: TipsType, tipsContent: String): TwsIndicateDialog {
            val bundle = Bundle()
            val fragment = TwsIndicateDialog()
            bundle.putSerializable("tipsType", tipsType)
            bundle.putString("tipsContent", tipsContent)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 体验时长剩余多少时间
         *
         * @param time 当前剩余时间
         */
        fun newInstanceTips(tipsType: TipsType, time: Int): TwsIndicateDialog {
            val args = Bundle()
            val fragment = TwsIndicateDialog()
            args.putSerializable("tipsType", tipsType)
            args.putSerializable("time", time)
            fragment.arguments = args
            return fragment
        }
    }

    //点击事件的回调方法,对应不同的按钮
    interface ClickTipsSureListener {
        fun clickSure(clickType: Int)
    }

    fun setClickTipsSureListener(listener: ClickTipsSureListener) {
        this.listener = listener
    }
}
