package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import android.content.Intent
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

/**
 * Shares the current source and target text as plain text through the system chooser.
 */
internal class TextTranslateActivityTargetViewShareClosure(
    private val vm: TextTranslateViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share")
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${vm.offlineTextResult.value?.source}\n${vm.offlineTextResult.value?.target}",
        )
        // NEW_TASK lets startActivity work when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.分享)))
    }
}
