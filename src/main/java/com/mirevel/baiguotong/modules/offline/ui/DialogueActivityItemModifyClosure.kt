package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue
import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

/**
 * Hands the captured entry to the view model for text editing.
 */
internal class DialogueActivityItemModifyClosure(private val vm: DialogueViewModel, private val detail: OfflineDialogue) : () -> Unit {
    override fun invoke() {
        vm.modifyText(detail)
    }
}
