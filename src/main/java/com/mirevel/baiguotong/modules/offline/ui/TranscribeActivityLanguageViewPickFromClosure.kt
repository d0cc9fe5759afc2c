/*
 * Click callback that opens the language picker for the source side. It passes the title, the
 * current source code, then the target code, the service id and the value 1. The to-side closure
 * passes 2 and puts the two codes the other way round.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.language.LanguageContract

internal class TranscribeActivityLanguageViewPickFromClosure(
    private val launcher: ManagedActivityResultLauncher<LanguageContract, LanguageData?>,
    private val fromTitle: String,
    private val vm: BaseComposeVM,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(
            LanguageContract(
                fromTitle,
                (vm.lanFrom.value as LanguageData).code,
                (vm.lanTo.value as LanguageData).code,
                vm.mService.id(),
                1,
            )
        )
    }
}
