/*
 * Explanation overlay that closes when its root view is tapped; it is open so subclasses can reuse
 * the layout and behaviour.
 */
package com.mirevel.baiguotong.dialogs

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogExplainScreenBinding

open class ExplainScreenDialog : BaseBindDialogFragment<DialogExplainScreenBinding>() {
    override fun initView() {
        binding?.root?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_explain_screen
    }
}
