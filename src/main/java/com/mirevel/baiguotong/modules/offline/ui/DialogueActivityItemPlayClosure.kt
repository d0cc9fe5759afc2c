package com.mirevel.baiguotong.modules.offline.ui

import com.mirevel.baiguotong.modules.offline.model.OfflineDialogue
import com.mirevel.baiguotong.modules.offline.viewmodel.DialogueViewModel

/**
 * Plays the captured dialogue entry; the entry is fixed when this closure is built.
 */
internal class DialogueActivityItemPlayClosure(private val vm: DialogueViewModel, private val detail: OfflineDialogue) : () -> Unit {
    override fun invoke() {
        vm.play(detail)
    }
}
