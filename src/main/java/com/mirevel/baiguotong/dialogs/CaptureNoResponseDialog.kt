package com.mirevel.baiguotong.dialogs

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.databinding.DialogCaptureNoResponseBinding

/**
 * Shown when simultaneous interpretation has heard nothing for a while. The listener gets 0 to end
 * the session, 1 to keep going, 2 to change the settings; every choice closes the dialog.
 */
class CaptureNoResponseDialog : BaseBindDialogFragment<DialogCaptureNoResponseBinding>() {

    interface VibratorClickListener {
        fun clickType(isCancel: Int)
    }

    private var listener: VibratorClickListener? = null

    fun setVibratorClickListener(listener: VibratorClickListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_capture_no_response

    override fun initView() {
        binding?.run {
            tvCancel.setOnClickListener { choose(MMKVConstant.constant_0) }
            tvTranslate.setOnClickListener { choose(MMKVConstant.constant_1) }
            tvGoCheck.setOnClickListener { choose(MMKVConstant.constant_2) }
        }
    }

    private fun choose(type: Int) {
        dismissAllowingStateLoss()
        listener?.clickType(type)
    }
}
