/*
 * A suspending callback that closes the dialog's loading popup with smartDismiss and does not use
 * the scope it receives.
 */
package com.mirevel.baiguotong.dialogs

import kotlinx.coroutines.CoroutineScope

internal class ScreenProjectionDialogDoRealConnectDismissClosure(
    private val dialog: ScreenProjectionDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dialog.loadingPopup.smartDismiss()
    }
}
