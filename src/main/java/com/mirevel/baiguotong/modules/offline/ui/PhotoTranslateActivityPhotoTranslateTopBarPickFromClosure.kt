/*
 * Click handler for the source-language label. The result comes back through the launcher's
 * callback in PhotoTranslateTopBar, which passes a non-null choice to vm.updateLanguage.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.language.LanguageContract
import com.mirevel.baiguotong.modules.offline.viewmodel.PhotoTranslateViewModel

// Opens the language picker for the source language.
internal class PhotoTranslateActivityPhotoTranslateTopBarPickFromClosure(
    private val launcher: ManagedActivityResultLauncher<LanguageContract, LanguageData?>,
    private val fromTitle: String,
    private val vm: PhotoTranslateViewModel
) : () -> Unit {
    /**
     * Reads the pair when clicked, not when constructed, so the latest selection is sent: the
     * source code first, the target code second, the service id, and 1.
     */
    override fun invoke() {
        val from = vm.lanFrom.value
        val to = vm.lanTo.value
        launcher.launch(
            LanguageContract(
                fromTitle,
                from.code,
                to.code,
                vm.mService.id(),
                1
            )
        )
    }
}
