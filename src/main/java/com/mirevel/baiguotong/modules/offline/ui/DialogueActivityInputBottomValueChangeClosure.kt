package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

/**
 * Mirrors every text edit into the shared state, so later reads see the latest value.
 */
internal class DialogueActivityInputBottomValueChangeClosure(private val result: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        result.value = newValue
    }
}
