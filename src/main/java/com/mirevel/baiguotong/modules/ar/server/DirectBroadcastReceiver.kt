/*
 * Turns Wi-Fi P2P system broadcasts into calls on one listener. The receiver must be registered
 * with the filter from getIntentFilter, which holds exactly the four actions that onReceive
 * handles. Peer and connection changes are answered asynchronously through the manager and
 * channel, so those callbacks are skipped when the manager is null. State changes and this-device
 * changes are read straight from the intent extras.
 */
package com.mirevel.baiguotong.modules.ar.server

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.util.Log

/**
 * Wi-Fi 直连广播：把 P2P 的开关、对端列表、连接与本机信息转给 DirectActionListener
 */
class DirectBroadcastReceiver(
    private val wifiP2pManager: WifiP2pManager?,
    private val channel: WifiP2pManager.Channel?,
    private val directActionListener: DirectActionListener
) : BroadcastReceiver() {

    interface DirectActionListener : WifiP2pManager.ChannelListener {
        fun wifiP2pEnabled(enabled: Boolean)
        fun onConnectionInfoAvailable(wifiP2pInfo: WifiP2pInfo?)
        fun onDisconnection()
        fun onSelfDeviceAvailable(wifiP2pDevice: WifiP2pDevice?)
        fun onPeersAvailable(wifiP2pDeviceList: Collection<WifiP2pDevice>?)
    }

    companion object {
        fun getIntentFilter(): IntentFilter {
            val filter = IntentFilter()
            filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
            filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
            return filter
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("DirectBroadcastReceiver", "onReceive: ${intent.action}")
        when (intent.action) {
            WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION -> {
                // A missing extra yields -1, which is reported as disabled, like any state other
                // than enabled.
                val state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1)
                directActionListener.wifiP2pEnabled(state == WifiP2pManager.WIFI_P2P_STATE_ENABLED)
            }
            WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                // Peers are fetched through requestPeers rather than read from the intent, and a
                // null peer list reaches the listener as null.
                wifiP2pManager?.requestPeers(channel) { peers ->
                    directActionListener.onPeersAvailable(peers?.deviceList)
                }
            }
            WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                val info: WifiP2pInfo? = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO)
                // A null info or a group not yet formed counts as a disconnection; only a formed
                // group triggers a connection-info request.
                if (info?.groupFormed == true) {
                    wifiP2pManager?.requestConnectionInfo(channel) { directActionListener.onConnectionInfoAvailable(it) }
                } else {
                    directActionListener.onDisconnection()
                }
            }
            WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION -> {
                // The device extra may be null, and the listener receives it as it is.
                directActionListener.onSelfDeviceAvailable(intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE))
            }
        }
    }
}
