/*
 * Works out whether a Bluetooth headset is connected, saves that in MMKV preferences and announces
 * it over EventBus. Every call that reads Bluetooth first checks that the adapter is on and, on
 * Android 12 and later, that BLUETOOTH_CONNECT is granted. The suspend functions wrap the
 * asynchronous getProfileProxy callback in suspendCancellableCoroutine and resume through
 * safeResume, so a second callback or one after cancellation does nothing. Listeners close the
 * A2DP proxy once they have read it. clickHeadsetTag checks pairing and the nearby-device
 * permission, then headResult sets the headset icon and either opens HardwareSettingActivity or
 * starts checkDevice and shows a toast.
 */
package com.mirevel.baiguotong.common_utils.kpt_until

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.App
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.events.BleDeviceEven
import com.mirevel.baiguotong.events.TxDialogEvent
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.modules.home.ui.DeviceConnectEvent
import com.mirevel.baiguotong.user.activity.HardwareSettingActivity
import com.mirevel.baiguotong.utils.CommonManager
import com.mirevel.baiguotong.utils.SystemUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus

/**
 * Lint's missing-permission warning is silenced because the permission is checked at runtime
 * before each Bluetooth query.
 */
@SuppressLint("MissingPermission")
object MediaRouterManage {
    //双设备检查
    fun checkDevice(context: Context) {
        // If the adapter is off or the permission is missing, the device is marked disconnected at
        // once and no profile query is made.
        val adapter = CommonManager.bluetoothManager.adapter
        // BLUETOOTH_CONNECT is a runtime permission only from API 31 (S), so on older releases
        // only isEnabled is checked.
        if (!adapter.isEnabled||((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED))
        ) {
            Log.d("蓝牙连接", "checkDevice--->isEnabled false---")
            connectDevice(false)
            return
        }
        // The 4-second delay runs on an IO coroutine, not on the caller's thread. The A2DP list
        // read below is the state four seconds after the call.
        App.doActionInIO {
            Log.d("蓝牙连接", "checkDevice--->来了---")
            delay(4000)
            Log.d("蓝牙连接", "checkDevice--->延迟4s来了---")
            adapter.getProfileProxy(context, object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                    Log.d(
                        "蓝牙连接",
                        "checkDevice--->onServiceConnected--" + proxy?.connectedDevices?.size
                    )
                    if (profile == BluetoothProfile.A2DP) {
                        val devices = proxy?.connectedDevices
                        // Each name is followed by a comma, so the devices "A" and "B" give
                        // "A,B,". This string is stored through accordDeviceName before the checks
                        // below.
                        var name = ""
                        proxy?.connectedDevices?.forEach { it ->
                            name += it.name + ","
                        }
                        KVManage.accordDeviceName(name)
                        Log.d("蓝牙连接", "checkDevice--->onServiceConnected--name=$name")
                        // TxDialogEvent is posted only when accordDevice22() is true and more than
                        // one A2DP device is connected.
                        if (KVManage.accordDevice22() && proxy?.connectedDevices?.isNotEmpty() == true && proxy.connectedDevices?.size!! > 1) {
                            EventBus.getDefault().post(TxDialogEvent())
                        }
                        // For each device, BleDeviceEven is posted if its name passes
                        // accordDevice22. The first time accordDevice() returns true, the flag is
                        // set to connected, the proxy is closed and the loop ends, so later
                        // devices are never seen.
                        devices?.forEach {
                            if (KVManage.accordDevice22(it.name)) {
                                EventBus.getDefault().post(BleDeviceEven(it))
                            }
                            if (KVManage.accordDevice()) {
                                connectDevice(true)
                                (adapter).closeProfileProxy(profile, proxy)
                                return
                            }
                        }
                        // This is reached when the list is empty or null, or when no pass through
                        // the loop got true from accordDevice(). The stored state becomes
                        // disconnected.
                        connectDevice(false)
                    }
                    (adapter).closeProfileProxy(profile, proxy)
                }

                // Losing the service is only logged, and the stored connection state stays as it
                // is.
                override fun onServiceDisconnected(profile: Int) {
                    Log.d("蓝牙连接", "checkDevice--->onServiceDisconnected---$profile")
                }
            }, BluetoothProfile.A2DP)
        }
    }

    //当前耳机是否可用
    fun isHeadDevice(): Boolean {
        // This is synchronous. It uses getProfileConnectionState instead of a proxy, and a
        // disabled adapter or missing permission also clears the stored connection state.
        Log.d("蓝牙连接", "isHeadDevice-")
        val adapter = CommonManager.bluetoothManager.adapter
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(App.instance, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) || !adapter.isEnabled) {
            Log.d("蓝牙连接", "isHeadDevice-false")
            connectDevice(false)
            return false
        }
        var a2dpState = adapter.getProfileConnectionState(BluetoothProfile.A2DP)
        var headsetState = adapter.getProfileConnectionState(BluetoothProfile.HEADSET)
        // current is either STATE_CONNECTED or -1, so the result is true when A2DP or HEADSET is
        // connected. For example, A2DP disconnected (0) and HEADSET connected (2) gives 2, which
        // returns true.
        val current = if (a2dpState == BluetoothProfile.STATE_CONNECTED) {
            a2dpState
        } else if (headsetState == BluetoothProfile.STATE_CONNECTED) {
            headsetState
        } else {
            -1
        }
        Log.d("蓝牙连接", "isHeadDevice-----$current;;$a2dpState;;headset==$headsetState")
        return current == BluetoothProfile.STATE_CONNECTED
    }

    fun connectDevice(isConnect: Boolean) {
        // When the state is false, TWS_HARD is cleared and DisconnectEvent is posted first.
        // CONNECT_DEVICE is written before DeviceConnectEvent is posted, so subscribers read the
        // new value.
        Log.d("蓝牙连接", "connectDevice--$isConnect")
        if (!isConnect) {
            MMKVPreferencesUtils.putBoolean(MMKVConstant.TWS_HARD, false)
            EventBus.getDefault().post(DisconnectEvent())
        }
        MMKVPreferencesUtils.putBoolean(MMKVConstant.CONNECT_DEVICE, isConnect)
        EventBus.getDefault().post(DeviceConnectEvent())
    }

    /**
     * Both branches at the matching step run the same name test against multiDeviceName(), so type
     * only changes the logged text.
     */
    suspend fun isCheckDeviceType(context: Context, type: Int = 3): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val adapter = CommonManager.bluetoothManager.adapter
            if (!adapter.isEnabled ||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                // The isActive check means a cancelled caller is not resumed.
                if (continuation.isActive) {
                    Log.d("蓝牙连接", "isCheckDeviceType-----false;;$type")
                    continuation.resume(false)
                }
                return@suspendCancellableCoroutine
            }
            adapter.getProfileProxy(context, object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                    // A null proxy or an empty device list resolves to false. The proxy is closed
                    // after the result is delivered.
                    if (proxy?.connectedDevices?.isNotEmpty() == true) {
                        val matched = if (type == BluetoothProfile.A2DP) proxy.connectedDevices.any {
                            val value = KVManage.multiDeviceName().contains(it.name)
                            Log.d(
                                "蓝牙连接",
                                "isCheckDeviceType-----${it.name};;$type;;${KVManage.multiDeviceName()}"
                            )
                            value
                        } else proxy.connectedDevices.any {
                            val value = KVManage.multiDeviceName().contains(it.name)
                            Log.d(
                                "蓝牙连接",
                                "isCheckDeviceType-----${it.name};;$type;;${KVManage.multiDeviceName()}"
                            )
                            value
                        }
                        continuation.safeResume(matched)
                    } else continuation.safeResume(false)
                    adapter.closeProfileProxy(profile, proxy)
                }

                override fun onServiceDisconnected(profile: Int) {
                    // If the service drops before onServiceConnected, the caller still gets false
                    // and is not left suspended.
                    if (continuation.isActive) continuation.resume(false)
                }
            }, BluetoothProfile.A2DP)

        }
    }

    /**
     * A blank device_pex_list returns 0 without touching Bluetooth. Otherwise the counting runs on
     * an IO coroutine and resumes this continuation from there.
     */
    suspend fun connectName(context: Context): Int =
        suspendCancellableCoroutine { continuation ->
            val filter = KVManage.getStr(MMKVConstant.device_pex_list, "")
            if (filter.isBlank()) {
                if (continuation.isActive) continuation.resume(0)
                return@suspendCancellableCoroutine
            }
            App.doActionInIO {
                connectNameAction(context, filter, continuation)
            }
        }

    // 统计已连接设备中名称在过滤列表里的数量
    private fun connectNameAction(context: Context, filter: String, continuation: CancellableContinuation<Int>) {
        val adapter = CommonManager.bluetoothManager.adapter
        if (!adapter.isEnabled || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(context,
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            continuation.safeResume(0)
            return
        }
        adapter.getProfileProxy(context, object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                // A null proxy or device list gives 0.
                val count = proxy?.connectedDevices?.count {
                    val name = it.name
                    name != null && filter.contains(name)
                } ?: 0
                continuation.safeResume(count)
                adapter.closeProfileProxy(profile, proxy)
            }

            override fun onServiceDisconnected(profile: Int) {
                continuation.safeResume(0)
            }
        }, BluetoothProfile.A2DP)
    }

    /**
     * When Bluetooth cannot be queried, the name comes from AudioManageUtil.connectDeviceName()
     * instead of the A2DP proxy.
     */
    suspend fun deviceName(context: Context): String {
        return suspendCancellableCoroutine { continuation ->
            val adapter = CommonManager.bluetoothManager.adapter
            if (!adapter.isEnabled  || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                val name = AudioManageUtil.connectDeviceName()
                if (continuation.isActive) continuation.resume(name)
                return@suspendCancellableCoroutine
            }
            adapter.getProfileProxy(context, DeviceNameListener(adapter, continuation),BluetoothProfile.A2DP)
        }
    }

    /**
     * Resolves to false straight away when the adapter is off or the permission is missing.
     * Otherwise MultiDeviceListener supplies the answer.
     */
    suspend fun multiDevice(context: Context): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val adapter = CommonManager.bluetoothManager.adapter
            if (!adapter.isEnabled ||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                if (continuation.isActive) continuation.resume(false)
                return@suspendCancellableCoroutine
            }
            adapter.getProfileProxy(context, MultiDeviceListener(adapter, continuation),BluetoothProfile.A2DP)
        }
    }

    // 返回已连接设备的名称
    private class DeviceNameListener(
        private val adapter: BluetoothAdapter,
        private val continuation: CancellableContinuation<String>
    ) : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            // Names are joined with commas and a null name becomes empty, so "A" and null give
            // "A,". A null proxy gives "".
            val name = proxy?.connectedDevices?.joinToString(",") { it.name ?: "" } ?: ""
            continuation.safeResume(name)
            adapter.closeProfileProxy(profile, proxy)
        }

        override fun onServiceDisconnected(profile: Int) {
            // A dropped service resolves to an empty name, not an error.
            continuation.safeResume("")
        }
    }

    // 是否同时连接了多个设备
    private class MultiDeviceListener(
        private val adapter: BluetoothAdapter,
        private val continuation: CancellableContinuation<Boolean>
    ) : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            // Two connected devices give true, one or none give false.
            continuation.safeResume((proxy?.connectedDevices?.size ?: 0) > 1)
            adapter.closeProfileProxy(profile, proxy)
        }

        override fun onServiceDisconnected(profile: Int) {
            continuation.safeResume(false)
        }
    }

    /**
     * Only an active CancellableContinuation is resumed, and any other Continuation is ignored.
     * Resuming twice would throw IllegalStateException, so this guard lets several callbacks race
     * safely.
     */
    fun <T> Continuation<T>.safeResume(value: T) {
        if (this is CancellableContinuation<T> && this.isActive) {
            this.resume(value)
        }
    }
    fun clickHeadsetTag(context: FragmentActivity, iv: ImageView, isAdaptationIpad: Boolean = false, isOffline: Boolean = false){
        // An unpaired headset stops here with a toast, before any permission request.
        if(!Condition.isPariBluetooth()){
            context.getString(R.string.检测到未配对设备).toastNative(context)
            return
        }
        val msg= context.getString(R.string.附件设备位置权限)
        // The grant result becomes isPex. headResultAction fixes isSkip to false, so this click
        // path never opens HardwareSettingActivity.
        PermissionRepo.checkPex(context, PermissionType.NEAR_DEVICE) { ok ->
            headResultAction(context,iv,isAdaptationIpad,isOffline,ok)
        }
    }

    /**
     * If isPex is false, a permission-denied toast is shown. If it is true and both checks pass,
     * the connected icon is set, the settings screen may open and the method returns. Otherwise
     * checkDevice is started and a "not connected" toast is shown, and both failure paths end with
     * the unconnected icon.
     */
    internal fun headResult(context: FragmentActivity, iv: ImageView, isAdaptationIpad: Boolean, isOffline: Boolean,isPex: Boolean=true,isSkip :Boolean = true){
        if(isPex){
            Log.d("蓝牙连接",  "headResult==${Condition.isConnectBluetooth()};;${Condition.isPariBluetooth()}")
            if(isHeadDevice()&&Condition.isConnectPari()){
                // The iPad icon is used only when adaptation is requested and SystemUtil.isPad
                // reports a tablet.
                if (isAdaptationIpad&&SystemUtil.isPad(context)) {
                    iv.setImageResource(R.drawable.icon_headset_connect_ipad)
                } else {
                    iv.setImageResource(R.drawable.icon_headset_connect)
                }
                if(isSkip){
                    // isOffline is forwarded to HardwareSettingActivity as the "isOffline" extra.
                    context.startActivity(Intent(context, HardwareSettingActivity::class.java).putExtra("isOffline",isOffline))
                }
               return
            }else checkDevice(context)
            context.getString(R.string.尚未连接耳机).toastNative(context)
        }else{
         context.getString(R.string.拒绝权限统一提示).toastNative(context)
        }
        if (isAdaptationIpad&&SystemUtil.isPad(context)) {
            iv.setImageResource(R.drawable.icon_headset_unconnect_ipad)
        } else {
            iv.setImageResource(R.drawable.icon_headset_unconnect)
        }

    }
}
