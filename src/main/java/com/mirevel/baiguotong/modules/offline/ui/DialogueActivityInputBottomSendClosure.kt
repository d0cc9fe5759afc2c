package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

internal class DialogueActivityInputBottomSendClosure(
    private val onClickSend: (String) -> Unit,
    private val result: MutableState<String>,
    private val showInputBottom: MutableState<Boolean>
) : () -> Unit {
    /**
     * Sends the current text before hiding the bar; the text state itself is not cleared here.
     */
    override fun invoke() {
        onClickSend(result.value)
        showInputBottom.value = false
    }
}
