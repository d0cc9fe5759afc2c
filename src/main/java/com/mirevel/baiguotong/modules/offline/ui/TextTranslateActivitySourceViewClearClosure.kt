/*
 * Wraps the view model's input deletion as a click callback that keeps no state and clears on
 * every invocation.
 */
package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

/**
 * Adapts deleteInputText to a no-argument click callback.
 */
internal class TextTranslateActivitySourceViewClearClosure(
    private val viewModel: TextTranslateViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteInputText()
    }

}
