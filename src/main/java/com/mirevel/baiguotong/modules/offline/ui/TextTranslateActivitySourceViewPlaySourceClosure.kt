/*
 * Click callback that asks the view model to play the source, passing null rather than an entry.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

internal class TextTranslateActivitySourceViewPlaySourceClosure(
    private val vm: TextTranslateViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.playSource(null)
    }
}
