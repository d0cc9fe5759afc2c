/*
 * Switch-icon handler that swaps the pair through vm.exchangeLanguage; the labels then redraw from
 * vm.lanFrom and vm.lanTo.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.PhotoTranslateViewModel

internal class PhotoTranslateActivityPhotoTranslateTopBarExchangeClosure(
    private val vm: PhotoTranslateViewModel
) : () -> Unit {
    override fun invoke() {
        vm.exchangeLanguage()
    }
}
