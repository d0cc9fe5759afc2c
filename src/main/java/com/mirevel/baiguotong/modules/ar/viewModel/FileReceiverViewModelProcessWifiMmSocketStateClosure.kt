/*
 * Forwards each state reported by the Wi-Fi socket handling to the model's view-state flow.
 * tryEmit never suspends, and its false result for a dropped state is ignored here.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

import com.mirevel.baiguotong.modules.ar.util.FileTransState

internal class FileReceiverViewModelProcessWifiMmSocketStateClosure(
    private val model: FileReceiverViewModel
) : (FileTransState) -> Unit {

    override fun invoke(state: FileTransState) {
        model._viewState.tryEmit(state)
    }
}
