package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

/**
 * Forwards every text change straight to the view model, including empty strings.
 */
internal class TextTranslateActivitySourceViewValueChangeClosure(
    private val viewModel: TextTranslateViewModel
) : (String) -> Unit {
    override fun invoke(s: String) {
        viewModel.updateInputText(s)
    }

}
