/*
 * Reports whether the Wi-Fi socket is connected and not closed. It also restarts a 15-second timer
 * that emits a Failed state to the view if nothing cancels it first.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

import android.util.Log
import com.mirevel.baiguotong.modules.ar.util.FileTransState
import java.net.Socket
import kotlinx.coroutines.delay

internal class FileReceiverViewModelProcessWifiMmSocketConnectedClosure(
    private val wifiMmSocket: Socket,
    private val model: FileReceiverViewModel,
) : () -> Boolean {

    override fun invoke(): Boolean {
        val isConnect = wifiMmSocket.isConnected && !wifiMmSocket.isClosed

        // Cancelling the previous job before starting a new one means each call restarts the 15000
        // ms countdown instead of adding another timer.
        model.timeOutJob?.cancel()
        // 超时后通知界面接收失败
        model.timeOutJob = model.doActionInIO {
            delay(15000)
            Log.d(model.TAG, "timeOutJob 数据接收中,超时 刷新UI")
            model._viewState.emit(FileTransState.Failed(null))
        }

        Log.d(model.TAG, "wifiConnect:" + isConnect)
        return isConnect
    }
}
