package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

/**
 * Click handler that asks the view model to show the target side.
 */
internal class TextTranslateActivitySourceViewShowTargetClosure(
    private val vm: TextTranslateViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.showTarget()
    }
}
