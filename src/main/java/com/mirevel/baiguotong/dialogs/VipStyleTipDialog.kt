/*
 * Shows a VIP style tip dialog whose message can be set with setText. Both its confirm button and
 * its close icon simply dismiss it.
 */
package com.mirevel.baiguotong.dialogs

import com.mirevel.baiguotong.core.extension.setOnDebouncingClickListener
import com.mirevel.baiguotong.databinding.DialogVipStyleTipBinding
import com.mirevel.baiguotong.modules.base.BaseActivity

/**
 * Unlike VipRightsTipDialog, this dialog takes no callback, so a caller cannot tell which button
 * closed it.
 */
class VipStyleTipDialog(ctx: BaseActivity) : BaseDialog(ctx) {
    val binding = DialogVipStyleTipBinding.inflate(layoutInflater)
    init {
        setContentView(binding.root)
        binding.btnSub.setOnDebouncingClickListener {
            dismiss()
        }
        binding.ivClose.setOnDebouncingClickListener {
            dismiss()
        }
    }
    fun setText(str:Int){
        binding.tvContent.setText(str)
    }
    fun setText(str:String){
        binding.tvContent.text = str
    }
}
