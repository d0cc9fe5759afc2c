/*
 * Opens ShowTextActivity with the text held in the string state, read when the callback runs, so
 * any edits made earlier are shown.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.mirevel.baiguotong.modules.text.ShowTextActivity

internal class OcrModifyActivityOcrModifyScreenEnlargeSourceClosure(
    private val context: Context,
    private val s: MutableState<String>
) : () -> Unit {
    override fun invoke() {

        ShowTextActivity.startActivity(context, s.value)

    }
}
