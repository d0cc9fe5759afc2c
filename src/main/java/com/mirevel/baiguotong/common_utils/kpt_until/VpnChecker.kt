/*
 * Reports whether the active network uses VPN transport, and answers false when that cannot be
 * found out.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the active network runs through a VPN.
 */
object VpnChecker {

    fun isVpnUsed(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no active network the capabilities are null, which gives false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }
}
