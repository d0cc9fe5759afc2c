/*
 * Holds a context and one dialogue entry from construction, and each invoke passes the context and
 * the entry's target, not its source, to ShowTextActivity.startActivity.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue
import com.mirevel.baiguotong.modules.text.ShowTextActivity

/**
 * Opens a full-screen view of the entry's target text.
 */
internal class DialogueActivityItemEnlargeClosure(private val context: Context, private val detail: OfflineDialogue) : () -> Unit {
    override fun invoke() {
        ShowTextActivity.startActivity(context, detail.target)
    }
}
