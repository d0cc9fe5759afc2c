package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

internal class TextTranslateActivitySourceViewClosure3x9(
    private val vm: TextTranslateViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.playSource(null)
    }
}
