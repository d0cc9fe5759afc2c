package com.mirevel.baiguotong.modules.offline.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.toast
import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue

/**
 * Copies the entry's target to the clipboard; toString() means a null target is copied as the text
 * "null".
 */
internal class DialogueActivityItemCopyClosure(private val context: Context, private val detail: OfflineDialogue) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", detail.target.toString())
        clipboard.setPrimaryClip(clip)
        // The toast shows even though setPrimaryClip gives no result to check.
        context.getString(R.string.翻译已复制).toast()
    }
}
