/*
 * Singleton that runs Wi-Fi Direct for one activity at a time. init gets the WifiP2pManager and
 * its channel, requests location permission (plus nearby Wi-Fi devices on Android 13 and later),
 * and ties a DirectBroadcastReceiver to the activity's resume and pause. The receiver's callbacks
 * store the group owner's host address and this device's name in shared fields for other code to
 * read. The group, discovery and connect methods all reuse the same manager and channel, so init
 * must run first; before it, their null-safe calls do nothing.
 */
package com.mirevel.baiguotong.modules.ar.util

import android.content.Context
import android.net.wifi.WpsInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.permissionx.guolindev.PermissionX
import com.mirevel.baiguotong.modules.ar.server.DirectBroadcastReceiver
import com.mirevel.baiguotong.utils.ToastUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

object WifiP2pRepo {
    val TAG: String = this.javaClass.simpleName

    fun init(aact: AppCompatActivity) {
        // Held weakly so this object does not keep the activity alive; once it is collected, mAct
        // returns null and every step that goes through mAct is skipped.
        weakReference = WeakReference(aact)
        mAct?.let {
            wifiP2pManager = it.getSystemService(Context.WIFI_P2P_SERVICE) as? WifiP2pManager
            // A channel disconnect is only logged here; the channel is not re-initialized.
            channel = wifiP2pManager?.initialize(it, it.mainLooper) {
                Log.d(TAG, "mWifiP2pManager-onChannelDisconnected")
            }
        }
        mAct?.lifecycleScope?.launch {
            mAct?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        // Before the permission result arrives, allGranted is false, so the first
                        // registration comes from the permission callback below rather than from
                        // this resume.
                        Lifecycle.Event.ON_RESUME -> if (allGranted) registerReceiver(mAct)
                        // Unregisters on every pause, even if nothing was registered;
                        // unregisterReceiver absorbs the resulting error.
                        Lifecycle.Event.ON_PAUSE -> unregisterReceiver(mAct)
                        else -> {}
                    }
                }
            })
        }
        val permissions = mutableListOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
        ).apply {
            // NEARBY_WIFI_DEVICES exists only from API 33; on API 32, for example, the request
            // holds just the one location permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                add(android.Manifest.permission.NEARBY_WIFI_DEVICES)
        }
        // The non-null assertion throws if the activity has already been collected.
        PermissionX.init(mAct!!)
            .permissions(permissions)
            .request { allGranted1, _, deniedList ->
                WifiP2pRepo.allGranted = allGranted1
                // Reads the field assigned on the line above, so it matches allGranted1.
                if (allGranted) {
                    registerReceiver(mAct)
                }
                Log.d(TAG, "permission-allGranted:$allGranted1,${deniedList.firstOrNull()}")
            }
    }

    private fun registerReceiver(act: AppCompatActivity?) {
        // Dropping any earlier registration first keeps a second call (the permission callback
        // followed by a resume, say) from leaving the old receiver registered and unreachable once
        // the field is replaced.
        unregisterReceiver(act)
        directBroadcastReceiver =
            DirectBroadcastReceiver(wifiP2pManager, channel, object : DirectBroadcastReceiver.DirectActionListener {
                override fun onChannelDisconnected() {
                    Log.d(TAG, "onChannelDisconnected")
                }

                override fun wifiP2pEnabled(enabled: Boolean) {
                    Log.d(TAG, "wifiP2pEnabled:$enabled")
                }

                override fun onConnectionInfoAvailable(wifiP2pInfo: WifiP2pInfo?) {
                    Log.d(TAG, "onConnectionInfoAvailable:$wifiP2pInfo")
                    // Falls back to an empty string when the info or the owner address is null, so
                    // hostAddress is never null.
                    hostAddress = wifiP2pInfo?.groupOwnerAddress?.hostAddress ?: ""
                }

                override fun onDisconnection() {
                    Log.d(TAG, "onDisconnection")
                }

                override fun onSelfDeviceAvailable(wifiP2pDevice: WifiP2pDevice?) {
                    val groupOwner = wifiP2pDevice?.isGroupOwner
                    deviceName = wifiP2pDevice?.deviceName
                    Log.d(
                        TAG, "onSelfDeviceAvailable:$wifiP2pDevice," +
                                "groupOwner:$groupOwner"
                    )
                }

                override fun onPeersAvailable(wifiP2pDeviceList: Collection<WifiP2pDevice>?) {
                    // A null peer list is ignored; peers are only logged, not stored.
                    if (wifiP2pDeviceList == null) return
                    for (device in wifiP2pDeviceList) {
                        Log.d(
                            TAG, "onPeersAvailable-${device.deviceName}" +
                                    ":${device.deviceAddress}"
                        )
                    }
                }
            })
        act?.registerReceiver(directBroadcastReceiver, DirectBroadcastReceiver.getIntentFilter())
    }

    //in onPause
    private fun unregisterReceiver(act: AppCompatActivity?) {
        // Context.unregisterReceiver throws when the receiver is not registered; runCatching
        // swallows that, so pausing before any registration is harmless.
        runCatching {
            act?.unregisterReceiver(directBroadcastReceiver)
        }
    }

    //移除group
    suspend fun removeGroupIfNeed() {
        // This only queues the lookup: both the group query and any removal complete later in
        // callbacks, after this function has already returned.
        wifiP2pManager?.requestGroupInfo(channel) { group: WifiP2pGroup? ->
            Log.d(TAG, "removeGroupIfNeed:$group")
            if (group != null) {
                wifiP2pManager?.removeGroup(channel, object : WifiP2pManager.ActionListener {
                    override fun onSuccess() {
                        Log.d(TAG, "removeGroup onSuccess")
                    }

                    override fun onFailure(reason: Int) {
                        val message = "removeGroup onFailure: $reason"
                        Log.d(TAG, message)
                    }
                })
            }
        }
    }

    fun createGroup() {
        wifiP2pManager?.createGroup(channel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                Log.d(TAG, "createGroup-onSuccess")
                // After a successful creation, the group is queried again only so its owner's name
                // can be logged.
                wifiP2pManager?.requestGroupInfo(channel) { group ->
                    val name = group?.owner?.deviceName
                    Log.d(TAG, "requestGroupInfo :$group name:$name")
                }
            }

            override fun onFailure(reason: Int) {
                Log.d(TAG, "createGroup-onFailure:$reason")
            }
        })
    }

    fun removeGroup() {
        wifiP2pManager?.removeGroup(channel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                Log.d(TAG, "removeGroup onSuccess")
            }

            override fun onFailure(reason: Int) {
                // Unlike removeGroupIfNeed, this path does not log the failure reason.
                Log.d(TAG, "removeGroup onFailure")
            }
        })
    }

    fun discoverPeers() {
        wifiP2pManager?.discoverPeers(channel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                Log.d(TAG, "discoverPeers onSuccess")
            }

            override fun onFailure(reasonCode: Int) {
                Log.d(TAG, "discoverPeers onFailure:$reasonCode")
            }
        })
    }

    /**Client连接server*/
    fun connect(deviceAddress: String) {
        val config = WifiP2pConfig()
        // The MAC-style address of the peer chosen from discovery; WPS push-button setup needs no
        // PIN.
        config.deviceAddress = deviceAddress
        //连接模式
        config.wps.setup = WpsInfo.PBC

        wifiP2pManager?.connect(channel, config, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {
                Log.d(TAG, "connect onSuccess").also { }
            }

            override fun onFailure(errorCode: Int) {
                // Failure is the only case the user sees; success is just logged, and the
                // connection details arrive later through onConnectionInfoAvailable.
                ToastUtil.showToast("Connect failed.")
            }
        })
    }

    private var weakReference: WeakReference<AppCompatActivity>? = null
    /**
     * Resolved on every access, so it can change from an activity to null between two reads.
     */
    val mAct: AppCompatActivity?
        get() = weakReference?.get()
    private var directBroadcastReceiver: DirectBroadcastReceiver? = null
    var wifiP2pManager: WifiP2pManager? = null
    var channel: WifiP2pManager.Channel? = null
    /**
     * Written only by the permission callback in init, and read on each resume.
     */
    var allGranted: Boolean = false
    /**
     * Replaced whenever new connection info arrives; it stays empty until then.
     */
    var hostAddress: String = ""
    /**
     * Set from the self-device broadcast and may become null if that device is null.
     */
    var deviceName: String? = ""
}
