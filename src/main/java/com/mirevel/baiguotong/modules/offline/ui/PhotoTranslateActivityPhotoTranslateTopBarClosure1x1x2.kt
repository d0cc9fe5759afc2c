package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.PhotoTranslateViewModel

internal class PhotoTranslateActivityPhotoTranslateTopBarClosure1x1x2(
    private val vm: PhotoTranslateViewModel
) : () -> Unit {
    /**
     * Swaps source and target; the view model holds both values.
     */
    override fun invoke() {
        vm.exchangeLanguage()
    }
}
