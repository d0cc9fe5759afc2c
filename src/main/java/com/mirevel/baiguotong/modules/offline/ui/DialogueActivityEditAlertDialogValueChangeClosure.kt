package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

internal class DialogueActivityEditAlertDialogValueChangeClosure(
    private val result: MutableState<String>
) : (String) -> Unit {
    /**
     * Stores each keystroke so the confirm action can read the latest text.
     */
    override fun invoke(it: String) {
        result.value = it
    }
}
