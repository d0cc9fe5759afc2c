/*
 * Clipboard callback that clears the clipboard and then joins a call using activity.masterId,
 * which must be non-null; the passed text is unused.
 */
package com.mirevel.baiguotong.modules.home

import android.content.ClipData
import android.content.ClipboardManager

class ClipboardJoinCall(private val cm: ClipboardManager, private val activity: NewMainHomeActivity) : Function1<String, Unit> {

    override fun invoke(it: String) {
        cm.setPrimaryClip(ClipData.newPlainText(null, null))
        activity.viewModel.joinVideoAndAudioCall(activity.masterId!!, activity)
    }
}
