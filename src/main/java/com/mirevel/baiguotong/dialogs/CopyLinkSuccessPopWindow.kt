package com.mirevel.baiguotong.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.PopwindowCopyLinkSuccessBinding

/**
 * Bottom prompt after a share link was copied: it shows the link and offers to open the app
 * (appName) to paste it. The go button dismisses and then runs onGo; cancel only dismisses.
 */
class CopyLinkSuccessPopWindow(
    context: Context,
    appName: String?,
    url: String?,
    private val onGo: () -> Unit
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    val binding = PopwindowCopyLinkSuccessBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        binding.tvCopyTitle.text = context.getString(R.string.已复制)
        binding.tvCopyContent.text = url
        binding.tvCopyGo.text = appName
        binding.tvCopyCancle.text = context.getString(R.string.取消)
        binding.tvCopyGo.setOnClickListener {
            dismiss()
            onGo()
        }
        binding.tvCopyCancle.setOnClickListener {
            dismiss()
        }
    }
}
