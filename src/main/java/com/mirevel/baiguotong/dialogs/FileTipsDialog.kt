/*
 * Confirmation dialog whose message and button labels depend on an integer type from the
 * arguments; the two action buttons report index 0 or 1 to the listener. Type 1 blocks the
 * continue action with a toast instead.
 */
package com.mirevel.baiguotong.dialogs

import android.os.Bundle
import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogFileTipsBinding
import com.mirevel.baiguotong.utils.ToastUtil

class FileTipsDialog : BaseBindDialogFragment<DialogFileTipsBinding>() {
    var listener: ClickItemListener? = null

    var type = 0
    override fun initView() {
        arguments?.let {
            type = it.getInt("type", 0)
        }
        Log.d("", "")
        binding?.let {
            // Only 0 and 1 are handled; any other type keeps the labels from the layout.
            when (type) {
                0 -> {
                    it.tvTipsContent.text = getString(R.string.修改检测历史翻译)
                    it.tvGoCheck.text = getString(R.string.去查看)
                    it.tvTranslate.text = getString(R.string.继续翻译)
                }

                1 -> {
                    it.tvTipsContent.text = getString(R.string.检测语言提示)
                    it.tvGoCheck.text = getString(R.string.修改)
                    it.tvTranslate.text = getString(R.string.继续翻译)
                }
            }
            it.tvGoCheck.setOnClickListener {
                listener?.clickItem(0)
                dismissAllowingStateLoss()
            }
            //继续翻译
            it.tvTranslate.setOnClickListener {
                // With type 1 and an attached context, tapping continue shows a long toast and
                // returns, so the listener is not called and the dialog is not dismissed; without
                // a context it falls through.
                context?.let { ctx ->
                    if (type == 1) {
                        ToastUtil.showLong(ctx, ctx.getString(R.string.检测到文档的语言和翻译目标语言相同))
                        return@setOnClickListener
                    }
                }

                listener?.clickItem(1)
                dismissAllowingStateLoss()
            }

            //取消
            it.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_file_tips
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface ClickItemListener {
        fun clickItem(item: Int)
    }

    fun setClickItemListener(listener: ClickItemListener) {
        this.listener = listener
    }

    companion object {
        /**
         * The type goes into arguments so initView can read it back.
         */
        fun newInstance(type: Int): FileTipsDialog {
            return FileTipsDialog().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }
}
