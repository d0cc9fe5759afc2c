/*
 * Shows a three-choice dialog whose two action buttons report a fixed index to the registered
 * listener and then close it, while cancel only closes it.
 */
package com.mirevel.baiguotong.dialogs

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogDeleteRecordBinding

class DeleteRecordDialog : BaseBindDialogFragment<DialogDeleteRecordBinding>() {
    var listener: ClickItemListener? = null

    override fun initView() {
        binding?.tvGoCheck?.setOnClickListener {
            // Index 0 is for tvGoCheck and 1 is for tvTranslate; with no listener set, the tap
            // still dismisses the dialog.
            listener?.clickItem(0)
            dismissAllowingStateLoss()
        }
        binding?.tvTranslate?.setOnClickListener {
            listener?.clickItem(1)
            dismissAllowingStateLoss()
        }
        //取消弹窗
        binding?.tvCancel?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_delete_record
    }

    interface ClickItemListener {
        fun clickItem(item: Int)
    }

    /**
     * Same as assigning the public listener field directly.
     */
    fun setClickItemListener(listener: ClickItemListener) {
        this.listener = listener
    }

    companion object {
        fun newInstance(): DeleteRecordDialog {
            return DeleteRecordDialog()
        }
    }
}
