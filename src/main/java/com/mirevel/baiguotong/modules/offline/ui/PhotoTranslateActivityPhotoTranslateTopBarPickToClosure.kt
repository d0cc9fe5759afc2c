/*
 * Click handler for the target-language label. It shares the same launcher and callback as the
 * source label, so the result also goes to vm.updateLanguage.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.language.LanguageContract
import com.mirevel.baiguotong.modules.offline.viewmodel.PhotoTranslateViewModel

// Opens the language picker for the target language.
internal class PhotoTranslateActivityPhotoTranslateTopBarPickToClosure(
    private val launcher: ManagedActivityResultLauncher<LanguageContract, LanguageData?>,
    private val toTitle: String,
    private val vm: PhotoTranslateViewModel
) : () -> Unit {
    /**
     * Reads the pair when clicked and sends the codes in reverse order: the target code first,
     * then the source code, the service id, and 2.
     */
    override fun invoke() {
        val from = vm.lanFrom.value
        val to = vm.lanTo.value
        launcher.launch(
            LanguageContract(
                toTitle,
                to.code,
                from.code,
                vm.mService.id(),
                2
            )
        )
    }
}
