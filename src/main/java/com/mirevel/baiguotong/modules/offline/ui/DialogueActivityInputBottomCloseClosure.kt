package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

/**
 * Closes the bottom input bar by clearing the shared flag; it only ever sets false, never toggles.
 */
internal class DialogueActivityInputBottomCloseClosure(private val showInputBottom: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showInputBottom.value = false
    }
}
