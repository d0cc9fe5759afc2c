/*
 * Sets up the shared phrase dialog to edit or delete one existing PhraseGrammar: it fills the
 * field with the stored content and wires confirm, delete and cancel. Confirm builds a new
 * PhraseGrammar that keeps the original's identity fields and passes it to
 * viewModel.updatePhraseListGrammar.
 */
package com.mirevel.baiguotong.modules.simultaneous

import android.text.SpannableStringBuilder
import android.widget.EditText
import android.widget.TextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.customview.MyDialogFragment
import com.mirevel.baiguotong.modules.simultaneous.bean.PhraseGrammar
import com.mirevel.baiguotong.utils.SystemUtil
import kotlinx.coroutines.delay

internal suspend fun PhraseListGrammarActivity.setupPhraseEditDialog(
    myDialogFragment: MyDialogFragment,
    grammar: PhraseGrammar
) {
    // Suspends before reading getMyView; if the view is null, nothing is filled in or wired.
    delay(300)
    myDialogFragment.getMyView()?.let {
        it.findViewById<TextView>(R.id.tv_title).text = getString(R.string.短语列表)
        val editContent = it.findViewById<EditText>(R.id.edit_content)
        editContent.maxEms = 20
        val spannableStringBuilder = SpannableStringBuilder(grammar.content)
        editContent.text = spannableStringBuilder
        editContent.requestFocus()
        // Puts the cursor after the prefilled text, for example at position 5 for a 5-character
        // phrase, so typing appends.
        editContent.setSelection(editContent.length())
        SystemUtil.showSoftKeyboard(this, editContent)
        val tvSure = it.findViewById<TextView>(R.id.tv_sure)
        tvSure.setOnClickListener {
            // Empty text is ignored and the dialog stays open; otherwise the dialog closes before
            // the update is sent.
            if (editContent.text.isNotEmpty()) {
                SystemUtil.hideSoftKeyboard(this, editContent)
                myDialogFragment.dismiss()

                // Copies id, lanFrom and createTime from the original, takes the new text as
                // content, and sets updateTime to the current time in milliseconds.
                PhraseGrammar()
                    .apply {
                        id = grammar.id
                        lanFrom = grammar.lanFrom
                        content = editContent.text.toString()
                        createTime = grammar.createTime
                        updateTime = System.currentTimeMillis()
                    }
                    .let {
                        viewModel.updatePhraseListGrammar(it)
                    }
            }
        }
        val tvDelete = it.findViewById<TextView>(R.id.tv_delete)
        tvDelete.setOnClickListener {
            // Deletes the grammar as it was passed in, ignoring any edits in the field.
            viewModel.deletePhraseListGrammar(grammar)
            SystemUtil.hideSoftKeyboard(this, editContent)
            myDialogFragment.dismiss()
        }
        val tvCancel = it.findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            SystemUtil.hideSoftKeyboard(this, editContent)
            myDialogFragment.dismiss()
        }
    }
}
