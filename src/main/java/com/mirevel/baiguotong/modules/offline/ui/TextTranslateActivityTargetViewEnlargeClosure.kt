package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel
import com.mirevel.baiguotong.modules.text.ShowTextActivity

/**
 * Opens ShowTextActivity with the translated target text read at click time.
 */
internal class TextTranslateActivityTargetViewEnlargeClosure(
    private val context: Context,
    private val vm: TextTranslateViewModel,
) : () -> Unit {
    override fun invoke() {
        ShowTextActivity.startActivity(context, vm.offlineTextResult.value?.target.toString())
    }
}
