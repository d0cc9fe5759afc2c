package com.mirevel.baiguotong.modules.offline.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.language.LanguageContract
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

/**
 * Opens the language picker for the source side, passing the current source code first and the
 * target code second.
 */
internal class TextTranslateActivitySourceViewPickFromClosure(
    private val launcher: ManagedActivityResultLauncher<LanguageContract, LanguageData?>,
    private val fromTitle: String,
    private val vm: TextTranslateViewModel,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(
            LanguageContract(
                fromTitle,
                vm.lanFrom.value.code,
                vm.lanTo.value.code,
                vm.mService.id(),
                1,
            ),
        )
    }
}
