/*
 * Runs the connect step on the IO dispatcher, then hands off to message handling.
 */
package com.mirevel.baiguotong.modules.glass.service

import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun handleResolvedService(
    service: LANService,
    info: NsdServiceInfo
) {
    withContext(Dispatchers.IO) {
        connectResolvedService(service, info)
    }
    // Connect errors are swallowed, so this check detects failure.
    if (service.clientSocket != null) {
        service.handlerMessage()
    }
}
