package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

/**
 * Lazy list item that shows the translated result area for this view model.
 */
internal fun TextTranslateActivityTextTranslateScreenTargetItemClosure(
    vm: TextTranslateViewModel
): @Composable LazyItemScope.() -> Unit = {
    TargetView(vm = vm)
}
