/*
 * Copies a list item's target text to the system clipboard, then confirms with a short toast.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline.model.OfflineListen

internal class ListenActivityListenItemCopyClosure(
    private val context: Context,
    private val detail: OfflineListen
) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed. Only detail.target is copied, converted with toString(), so a
        // null target is copied as the text "null".
        val clip = ClipData.newPlainText("Label", detail.target.toString())
        clipboard.setPrimaryClip(clip)
        // The toast shows even when the copied text is empty.
        Toast.makeText(context, context.getString(R.string.翻译已复制), Toast.LENGTH_SHORT).show()
    }
}
