package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

/**
 * Sends the entered text through the view model.
 */
internal class DialogueActivityDialogueScreenSendClosure(
    private val vm: DialogueViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        vm.sendText(it)
    }
}
