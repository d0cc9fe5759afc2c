/*
 * Sets up the shared phrase dialog for adding phrases to the current source language: it waits,
 * adjusts the layout, then wires the confirm and cancel buttons. Confirm splits the input on
 * SEPARATOR or SEPARATOR2, applies the 500-phrase and 50-character limits, saves each piece
 * through viewModel and closes the dialog.
 */
package com.mirevel.baiguotong.modules.simultaneous

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.customview.MyDialogFragment
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.delay

internal suspend fun PhraseListGrammarActivity.setupPhraseAddDialog(myDialogFragment: MyDialogFragment) {
    // Suspends before reading getMyView; if the view is still null after the wait, the whole setup
    // is skipped and no listener is attached.
    delay(300)
    myDialogFragment.getMyView()?.let { it ->
        it.findViewById<View>(R.id.d2).visibility = View.GONE
        // Hides tv_delete, which only setupPhraseEditDialog wires to an action.
        it.findViewById<View>(R.id.tv_delete).visibility = View.GONE
        it.findViewById<TextView>(R.id.tv_title).text = getString(R.string.短语列表)
        //获取输入框
        val editContent = it.findViewById<EditText>(R.id.edit_content)
        editContent.hint = getString(R.string.请输入短语提示)
        // maxEms sets the field's width in ems and does not cap the character count; the click
        // handler checks length instead.
        editContent.maxEms = 20
        editContent.requestFocus()
        val tvSure = it.findViewById<TextView>(R.id.tv_sure)
        tvSure.setOnClickListener {
            // Empty input does nothing and leaves the dialog open.
            if (editContent.text.isNotEmpty()) {
                val data = when {
                    // Either separator switches to bulk mode. Every piece from split counts toward
                    // the limit, empty ones included, so 3 pieces with 498 existing items gives
                    // 501 and is rejected with the dialog still open.
                    editContent.text.contains(SEPARATOR) || editContent.text.contains(
                        SEPARATOR2
                    ) -> {
                        // 特殊字符，按过滤后的集合分别保存
                        val data: List<String> =
                            editContent.text.split(SEPARATOR, SEPARATOR2)
                        // 总共不能过500个短语
                        if (data.size + phraseAdapter.itemCount > 500) {
                            ToastUtil.showShort(mContext, R.string.短语列表不应超过500个短语)
                            return@setOnClickListener
                        } else {
                            data
                        }
                    }

                    else -> {
                        // 正常处理，超长时保留对话框
                        if (editContent.text.toString().length > 50) {
                            // A single phrase over 50 characters shows a toast and returns, so the
                            // dialog and its text stay for correction.
                            ToastUtil.showShort(mContext, R.string.单条短语不超过50个字符)
                            return@setOnClickListener
                        }
                        // Wraps the whole text as one element so both branches feed the same loop.
                        listOf(editContent.text)
                    }
                }
                // Empty pieces, such as those from two adjacent separators, are skipped. A
                // 51-character piece gets a toast and is not saved, but the other pieces are still
                // saved and the dialog still closes.
                for (string in data) {
                    if (string.isNotEmpty()) {
                        // 控制单个字符
                        if (string.length <= 50) {
                            // Each piece is saved trimmed and tagged with fromLanData.code, the
                            // same code that searchPhrases filters on.
                            viewModel.savePhraseListGrammar(
                                string.trim().toString(),
                                fromLanData.code
                            )
                        } else {
                            ToastUtil.showShort(mContext, R.string.单条短语不超过50个字符)
                        }
                    }
                }
                // Reached whatever the split produced, so the dialog closes even when some pieces
                // were refused.
                SystemUtil.hideSoftKeyboard(this, editContent)
                myDialogFragment.dismiss()
            }
        }
        // Cancel discards the input and hides the keyboard before dismissing, in the same order as
        // the confirm path.
        val tvCancel = it.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            SystemUtil.hideSoftKeyboard(this, editContent)
            myDialogFragment.dismiss()
        }
        // Runs last, after focus was requested above, so the keyboard opens on edit_content.
        SystemUtil.showSoftKeyboard(this, editContent)
    }
}
