package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Focus request run from a coroutine, so it happens after composition rather than during it.
 */
internal class DialogueActivityInputBottomFocusClosure(private val focusRequester: FocusRequester) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
