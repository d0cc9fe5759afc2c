package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

/**
 * Click handler that swaps the source and target languages in the view model.
 */
internal class TextTranslateActivitySourceViewExchangeClosure(
    private val vm: TextTranslateViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.exchangeLanguage()
    }
}
