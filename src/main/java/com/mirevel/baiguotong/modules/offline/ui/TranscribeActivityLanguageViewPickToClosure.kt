/*
 * Click callback that opens the language picker for the target side. The target's own code goes
 * first, then the source code, the service id and the value 2.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.language.LanguageContract

internal class TranscribeActivityLanguageViewPickToClosure(
    private val launcher: ManagedActivityResultLauncher<LanguageContract, LanguageData?>,
    private val toTitle: String,
    private val vm: BaseComposeVM,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(
            LanguageContract(
                toTitle,
                (vm.lanTo.value as LanguageData).code,
                (vm.lanFrom.value as LanguageData).code,
                vm.mService.id(),
                2,
            )
        )
    }
}
