/*
 * Requests focus through the held FocusRequester when run as a suspend block; the CoroutineScope
 * argument is not used.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class ListenActivityEditListenAlertDialogFocusClosure(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Compose throws if this requester is not yet attached to a composable.
        focusRequester.requestFocus()
    }
}
