/*
 * Clipboard callback that stores the given text as the activity's teamId, clears the clipboard,
 * and then submits an agency application for that team.
 */
package com.mirevel.baiguotong.modules.home

import android.content.ClipData
import android.content.ClipboardManager

class ClipboardAgencyApply(private val activity: NewMainHomeActivity, private val cm: ClipboardManager)
    : Function1<String, Unit> {

    override fun invoke(it: String) {
        activity.teamId = it
        // 清空剪切板
        cm.setPrimaryClip(ClipData.newPlainText(null, null))
        activity.viewModel.agencyApply(activity,activity.teamId)
    }
}
