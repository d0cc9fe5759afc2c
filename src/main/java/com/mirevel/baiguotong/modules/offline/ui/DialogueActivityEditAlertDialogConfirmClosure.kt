package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

internal class DialogueActivityEditAlertDialogConfirmClosure(
    private val vm: DialogueViewModel,
    private val result: MutableState<String>
) : () -> Unit {
    /**
     * Writes the edited text into the entry being edited and saves it.
     */
    override fun invoke() {
        vm.editItem.value?.let {
            it.source = result.value
            vm.editItem(it)
        }
        // The dialog is dismissed even when no entry is being edited.
        vm.dismissEditDialog()
    }
}
