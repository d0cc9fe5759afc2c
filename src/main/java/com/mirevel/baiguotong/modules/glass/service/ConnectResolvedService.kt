/*
 * Connects the LAN service to a resolved service's host and port, logging any exception instead of
 * rethrowing it.
 */
package com.mirevel.baiguotong.modules.glass.service

import android.net.nsd.NsdServiceInfo
import android.util.Log

internal suspend fun connectResolvedService(service: LANService, info: NsdServiceInfo) = try {
    val host = info.host
    service.connectToServer(host, info.port)
} catch (e: Exception) {
    e.printStackTrace()
    Log.e(service.TAG, "onServiceResolved: connectToServer ${e.message}")
}
