/*
 * Connects to the glasses device the user picked. It shows the loading popup, looks up the chosen
 * device in the activity's deviceMap, and passes the matching scan entry to getPinCodeAndConnect.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.util.Log
import com.mirevel.baiguotong.modules.me.bean.ARCodeBean
import kotlinx.coroutines.CoroutineScope

/**
 * 根据用户选择的眼镜设备，在设备表中查找对应 ScanResult，并发起 getPinCodeAndConnect。
 */
internal class ARProjectionActivityShowDeviceListSureConnectClosure(
    private val selectNode: ARCodeBean?,
    private val activity: ARProjectionActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bb = selectNode?.device
        val ping = selectNode?.pingCode
        Log.d("蓝牙连接", "onScanResult bb-->$bb;;$ping;;${selectNode?.mac}")
        activity.loadingPopup.show()
        val node = activity.deviceMap.get(selectNode?.device)
        // No connection is attempted when selectNode is null or when its device has no entry in
        // deviceMap.
        if (node != null) {
            Log.d("蓝牙连接", "onScanResult bb-->${node.device}")
            activity.getPinCodeAndConnect(node)
        }
    }
}
