/*
 * Share-prompt dialog that shows the given time both raw and inside a formatted string; share
 * closes it and then runs the optional callback.
 */
package com.mirevel.baiguotong.dialogs

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogDialShareBinding
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat

class DialShareDialog(ctx: BaseActivity, time: String, onShare: (() -> Unit)? = null) :
    BaseDialog(ctx) {
    val binding = DialogDialShareBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.tv1.text = time
        binding.tv3.text = String.format(ctx.getString(R.string.分享可得电话翻译时长), time)
        binding.btnShare.clickNoRepeat {
            // Dismissed before the callback runs, so anything onShare opens appears without this
            // dialog still showing.
            dismiss()
            onShare?.invoke()
        }
        binding.btnCancel.clickNoRepeat {
            dismiss()
        }
    }

}
