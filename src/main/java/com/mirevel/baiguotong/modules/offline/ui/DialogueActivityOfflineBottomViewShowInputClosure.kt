package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

/**
 * Only ever opens the input sheet; closing it is left to whoever else holds this state.
 */
internal fun DialogueActivityOfflineBottomViewShowInputClosure(showInputBottom: MutableState<Boolean>): (() -> Unit) {
    return {
        showInputBottom.value = true
    }
}
