/*
 * Click callback that tells the view model to swap the source and target languages.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.compose.base.BaseComposeVM

internal class TranscribeActivityLanguageViewExchangeClosure(
    private val vm: BaseComposeVM,
) : () -> Unit {
    override fun invoke() {
        vm.exchangeLanguage()
    }
}
