package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

internal class DialogueActivityEditAlertDialogFocusClosure(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope is not used; it is here only to request focus once the dialog is shown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
