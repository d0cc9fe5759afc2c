/*
 * Opens the language picker for the source language. It launches the contract with the title, the
 * current source code, an empty code, the service id and 1.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.language.LanguageContract

internal class RecognitionActivitySingleLanguageViewPickFromClosure(
    private val launcher: ManagedActivityResultLauncher<LanguageContract, LanguageData?>,
    private val fromTitle: String,
    private val vm: BaseComposeVM,
) : () -> Unit {
    override fun invoke() {
        // This is read at click time, so the picker opens with the source language that is
        // selected now.
        val code: String = vm.lanFrom.value.code
        launcher.launch(
            LanguageContract(
                fromTitle,
                code,
                "",
                vm.mService.id(),
                1,
            ),
        )
    }
}
