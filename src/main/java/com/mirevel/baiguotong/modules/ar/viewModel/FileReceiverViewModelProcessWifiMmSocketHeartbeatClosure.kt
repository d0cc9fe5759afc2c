/*
 * Sends a heartbeat by logging it and writing the single byte 's' (code 115) to the socket's
 * output stream. A write failure throws to the caller.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

import android.util.Log
import java.net.Socket

internal class FileReceiverViewModelProcessWifiMmSocketHeartbeatClosure(
    private val model: FileReceiverViewModel,
    private val wifiMmSocket: Socket
) : suspend () -> Unit {

    override suspend fun invoke() {
        Log.d(model.TAG, "heartbeat")
        wifiMmSocket.getOutputStream().write('s'.code)
    }
}
