/*
 * Builds a language-picker request for the target side from the view model's current languages and
 * service id, and launches it.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.language.LanguageContract
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel

/**
 * Opens the language picker for the target side; the target code goes first, unlike the source
 * picker.
 */
internal class TextTranslateActivitySourceViewPickToClosure(
    private val launcher: ManagedActivityResultLauncher<LanguageContract, LanguageData?>,
    private val toTitle: String,
    private val vm: TextTranslateViewModel,
) : () -> Unit {
    override fun invoke() {
        // Codes are read at click time, so the request reflects the latest choice; 2 marks the
        // target slot, where the source picker passes 1.
        launcher.launch(
            LanguageContract(
                toTitle,
                vm.lanTo.value.code,
                vm.lanFrom.value.code,
                vm.mService.id(),
                2,
            ),
        )
    }
}
