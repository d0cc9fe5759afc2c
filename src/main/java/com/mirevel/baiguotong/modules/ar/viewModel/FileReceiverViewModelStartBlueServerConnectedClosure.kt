/*
 * Returns true only when the Bluetooth socket exists and is connected; a null socket gives false.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

internal class FileReceiverViewModelStartBlueServerConnectedClosure(
    private val model: FileReceiverViewModel
) : () -> Boolean {

    override fun invoke(): Boolean {
        return model.blueMmSocket?.isConnected == true
    }
}
