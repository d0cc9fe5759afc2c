/*
 * Shows a single-button notice whose body formats the time argument when the type is
 * TRIAL_DURATION; any other type keeps the layout's texts. Sure reports 1 and closes, while a root
 * tap reports 2 and keeps the dialog open.
 */
package com.mirevel.baiguotong.dialogs

import android.graphics.Color
import android.os.Bundle
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogTextSureTipsBinding

class TextTipsSureDialog : BaseBindDialogFragment<DialogTextSureTipsBinding>() {
    companion object {


        fun newInstanceTips(tipsType: TipsType, time: Int): TextTipsSureDialog {
            val args = Bundle()
            val fragment = TextTipsSureDialog()
            args.putSerializable("tipsType", tipsType)
            // Stored as a Serializable Integer; getInt in initView still reads it because the
            // stored object is an Integer.
            args.putSerializable("time", time)
            fragment.arguments = args
            return fragment
        }
    }


    private var tipsType: TipsType = TipsType.PRE_CAN_DRAW_OVERLAYS

    var time: Int = 0
    private var tipsContent: String = ""

    override fun getLayoutId(): Int = R.layout.dialog_text_sure_tips

    var listener: ClickTipsSureListener? = null

    override fun initView() {
        arguments?.let {
            tipsType = it.getSerializable("tipsType") as TipsType
            // There is no fallback to the field here, so a time set directly on it is replaced by
            // this value, or by 0 if the entry is absent.
            time = it.getInt("time")
            tipsContent = it.getString("tipsContent", tipsContent)
        }
        binding?.run {
            when (tipsType) {

                TipsType.TRIAL_DURATION -> {
                    tvSure.setTextColor(Color.parseColor("#5226FF"))
                    tvTipsTitle.text = getString(R.string.温馨提示)
                    tvSure.text = getString(R.string.确定)
                    // time goes in as an Int rather than as text; for example, 15 is formatted by
                    // the resource's placeholder.
                    tvContent.text = String.format(getString(R.string.免费试用时间剩余), time)
                }

                else -> {

                }
            }
            tvSure.setOnClickListener {
                listener?.run {
                    clickSure(1)
                }
                dismissAllowingStateLoss()
            }
            constraintRoot.setOnClickListener {
                listener?.run {
                    clickSure(2)
                }
            }

        }


    }

    fun setClickTipsSureListener(listener: ClickTipsSureListener) {
        this.listener = listener
    }


    /**
     * A plain interface, so Kotlin callers pass an object expression rather than a lambda.
     */
    interface ClickTipsSureListener {
        fun clickSure(clickType: Int)
    }
}
