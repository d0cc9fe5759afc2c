/*
 * Title-editing dialog: the current title arrives through arguments and is placed in an input with
 * a live length counter, and on confirm a non-empty entry is passed to the registered listener.
 * The keyboard is hidden on both cancel and confirm.
 */
package com.mirevel.baiguotong.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogEditRecordTitleBinding
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil

class EditRecordTitle : BaseBindDialogFragment<DialogEditRecordTitleBinding>() {
    private var listener: EditListener? = null
    private var title = ""
    override fun initView() {
        arguments?.let {
            // Bundle.getString with a default returns the default for a missing or null entry, so
            // a null title from newInstance ends up as an empty string.
            title = it.getString("title", title) ?: ""
        }
        binding?.run {
            tvTipsTitle.text = getString(R.string.编辑标题)
            edTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The counter reads length over 50, e.g. a five-character title shows 5/50.
                    binding?.tvLent?.text = "${s?.length}/50"
                }
            })
            // Set after the watcher is attached, so the counter reflects the initial title right
            // away.
            edTitle.setText(title)

            tvCancel.setOnClickListener {
                SystemUtil.hide_keyboard_from(
                    context, binding?.edTitle
                )
                dismissAllowingStateLoss()
                SystemUtil.hide_keyboard_from(
                    context, binding?.edTitle
                )
            }

            tvSure.setOnClickListener {
                val editText = binding?.edTitle?.text.toString()
                SystemUtil.hide_keyboard_from(
                    context, binding?.edTitle
                )
                // Only emptiness is checked, so whitespace-only input still goes to the listener;
                // empty input shows a toast instead.
                if (editText.isNotEmpty()) {
                    listener?.editTitle(binding?.edTitle?.text.toString())
                } else {
                    ToastUtil.showShort(context, R.string.请输入标题)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_record_title
    }

    interface EditListener {
        fun editTitle(title: String)
    }

    fun setEditListener(listener: EditListener) {
        this.listener = listener
    }

    companion object {
        /**
         * A null title is stored as-is and read back as empty in initView.
         */
        fun newInstance(title: String?): EditRecordTitle {
            return EditRecordTitle().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                }
            }
        }
    }
}
