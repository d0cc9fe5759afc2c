/*
 * Shows a message dialog built from PpwTips2Binding, with a confirm button and a cancel button
 * that starts hidden. Construction sets the content view and then wires both buttons. Each click
 * dismisses the dialog first and then calls the matching callback property, if one is set.
 */
package com.mirevel.baiguotong.dialogs

import android.app.Activity
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.setOnDebouncingClickListener
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.PpwTips2Binding

class MsgDialog(ctx: Activity) : BaseDialog(ctx) {
    val msgDialogBinding: PpwTips2Binding = PpwTips2Binding.inflate(ctx.layoutInflater)

    init {
        setContentView(msgDialogBinding.root)
        // Runs after the content view is set, so the bound views are already in place when they
        // are styled and wired.
        init()
    }

    fun init() {
        this.goneCancelBtn()
        unCancelable()
        msgDialogBinding.tvSure.setText(R.string.确定)
        msgDialogBinding.tvSure.setOnDebouncingClickListener {
            dismiss()
            if (rightBtnClick != null) rightBtnClick?.invoke()
        }
        msgDialogBinding.tvCancel.setText(R.string.取消)
        msgDialogBinding.tvCancel.setSafeOnClickListener {
            dismiss()
            if (cancelBtnClick != null) cancelBtnClick?.invoke()
        }
    }

    fun setMsg(msg: String) {
        msgDialogBinding.tvContent.setText(msg)
    }

    fun setMsg(resId: Int) {
        msgDialogBinding.tvContent.setText(resId)
    }

    fun goneCancelBtn() {
        msgDialogBinding.tvCancel.visibility = View.GONE
    }

    fun visibleCancelBtn() {
        msgDialogBinding.tvCancel.visibility = View.VISIBLE
    }

    /**
     * The click handlers read this only when a click happens, so callers may assign it after
     * construction.
     */
    var rightBtnClick: (() -> Unit)? = null

    var cancelBtnClick: (() -> Unit)? = null


    val rightBtn get() = msgDialogBinding.tvSure
    val cancelBtn get() = msgDialogBinding.tvCancel
}
