/*
 * Forwards each Bluetooth server state to the model's view-state flow without suspending. The log
 * records whether tryEmit accepted the state; false means the state was dropped.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

import android.util.Log
import com.mirevel.baiguotong.modules.ar.util.FileTransState

internal class FileReceiverViewModelStartBlueServerStateClosure(
    private val model: FileReceiverViewModel
) : (FileTransState) -> Unit {

    override fun invoke(state: FileTransState) {
        val isFree = model._viewState.tryEmit(state)
        Log.d(model.TAG, "收到viewState:$state,tryEmit:$isFree")
    }
}
