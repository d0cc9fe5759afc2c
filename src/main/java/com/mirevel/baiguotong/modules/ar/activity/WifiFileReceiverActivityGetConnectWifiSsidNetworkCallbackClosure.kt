/*
 * Reads the current Wi-Fi network's SSID once. On the first capability change, it stores the name
 * cleaned by the activity in the shared reference and shows it as the QR dialog's title. It then
 * unregisters itself, so later changes are ignored.
 */
package com.mirevel.baiguotong.modules.ar.activity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.util.Log
import java.util.concurrent.atomic.AtomicReference

// Registered with location info included so the reported SSID is not redacted.
class WifiFileReceiverActivityGetConnectWifiSsidNetworkCallbackClosure(
    private val ssid: AtomicReference<String?>,
    private val activity: WifiFileReceiverActivity,
    private val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO) {
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        val wifiInfo = networkCapabilities.transportInfo as WifiInfo
        ssid.set(activity.getWifiName(wifiInfo.ssid))
        Log.d(
            activity.TAG,
            "getConnectWifiSsid by listener: ${ssid.get()}",
        )
        activity.wifiQrDialog?.setTitle(ssid.get())
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Unregistering inside the callback makes this a one-shot read, and the reference keeps
        // that last value.
        connectivityManager.unregisterNetworkCallback(this)
    }
}
