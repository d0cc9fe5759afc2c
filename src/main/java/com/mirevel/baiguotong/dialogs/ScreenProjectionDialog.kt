/*
 * Shows a bottom dialog that scans for Bluetooth LE glasses, confirms one by its advertised PIN,
 * connects, writes a pairing key to it and reports the outcome through
 * ScreenProjectResultListener. Control runs from initView or the pair button into clickPair.
 * clickPair either asks the system to enable Bluetooth or starts a 10-second scan. scanCallback
 * fills deviceMap during that scan. When the timer ends, the map size decides between the PIN
 * popup (showSurePPW2), a direct connect (doRealConnect) or the retry prompt (scanResultFail).
 * Device name, MAC and PIN go into SPUtil preferences, so a later scan can pick the same glasses
 * again by the stored PIN.
 */
package com.mirevel.baiguotong.dialogs

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope

import com.inuker.bluetooth.library.BluetoothClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.toast
import com.mirevel.baiguotong.databinding.DialogScreenProjectionBinding
import com.mirevel.baiguotong.databinding.PpwInputPincodeBinding
import com.mirevel.baiguotong.modules.glass.adapter.DeviceAdapter
import com.mirevel.baiguotong.modules.glass.model.BleConfig
import com.mirevel.baiguotong.modules.glass.service.BleService
import com.mirevel.baiguotong.utils.MD5Util
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil

import common.velmevel.util.SPUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenProjectionDialog : BaseBindDialogFragment<DialogScreenProjectionBinding>() {
    companion object {
        /**
         * Builds the dialog with an empty argument bundle; the dialog reads no arguments itself.
         */
        fun newInstance(): ScreenProjectionDialog {
            val args = Bundle()
            val fragment = ScreenProjectionDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Gets false when the user cancels the retry prompt and true once the pairing key write
     * succeeds; it stays null unless setResultListener is called before pairing.
     */
    private var listenerResult: ScreenProjectResultListener? = null

    interface ScreenProjectResultListener {
        fun result(successPair: Boolean)
    }

    fun setResultListener(listenerResult: ScreenProjectResultListener) {
        this.listenerResult = listenerResult
    }


    private var bluetoothAdapter: BluetoothAdapter? = null//蓝牙适配器

    var mAdapter: DeviceAdapter? = null
    private var mClient: BluetoothClient? = null
    internal lateinit var loadingPopup: LoadingPopupView
    val intent: IntentFilter = IntentFilter()
    var list: List<BluetoothDevice> = ArrayList()
    private val TAG = "ScreenProjectionDialog"

    /**
     * Sizes the dialog to 75% of the screen height at the bottom, then sets up the adapter, the
     * BLE client and the shared loading popup. These must exist before clickPair runs, because
     * clickPair and every scan path use them.
     */
    override fun initView() {
        setGravity(Gravity.BOTTOM)
        setGravityHeight((SystemUtil.getScreenH(activity) * 0.75).toInt())
        //1、获取BluetoothManager
        val bluetoothManager =
            requireActivity().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        //2、通过BluetoothManager获取BluetoothAdapter
        bluetoothAdapter = bluetoothManager.adapter
        //初始化蓝牙的管理对象
        mClient = BluetoothClient(context)
        // The loading popup can be closed with back but not by touching outside it. Scanning and
        // connecting reuse this one instance throughout the dialog's life.
        val asLoading = XPopup.Builder(
            context
        )
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
        loadingPopup = asLoading.asLoading(
            "  ${context?.getString(R.string.loading_in)}  ",
            R.layout.xpopup_center_impl_loading,
            LoadingPopupView.Style.ProgressBar
        )
        binding?.tvTips1?.text =
            StringBuffer(getString(R.string.pair_ar_glass_tip_1)).append("\r\n\r\n")
                .append(getString(R.string.pair_ar_glass_tip_2))
                .append("\r\n\r\n").append(getString(R.string.pair_ar_glass_tip_3)).toString()

        // Starts pairing at once when Bluetooth is already on, so the user does not have to press
        // the button first.
        if (bluetoothAdapter?.isEnabled == true) {
            clickPair()
        }
        binding?.btnPair?.setOnClickListener {
            clickPair()
        }


    }

    /**
     * A null adapter means the device has no Bluetooth, so the method stops there. A disabled
     * adapter is handed to openResult, which calls back here once the system enable screen
     * returns.
     */
    private fun clickPair() {
        if (bluetoothAdapter == null) {
            Toast.makeText(context, getString(R.string.你的设备不支持蓝牙), Toast.LENGTH_SHORT).show()
            return
        }
        // 2 判断蓝牙是否打开 , 没有的话请求打开蓝牙
        if (bluetoothAdapter?.isEnabled == false) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            //3、开启蓝牙
            openResult.launch(intent)
        } else {
            Log.d("扫码蓝牙", "-------clickPair---")
            scanDevice()
        }
    }

    /**
     * Runs one scan cycle of fixed length. When the timer ends, the size of deviceMap decides the
     * next step: more than one result opens the PIN popup, one result opens the popup or connects
     * directly, and zero results open the retry prompt.
     */
    private fun scanDevice() {
        loadingPopup.show()
        // 先断开扫描
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        val filters = mutableListOf<ScanFilter>()
        // 设置筛选设备名
        for (deviceName in BleConfig.deviceList) {
            val filter = ScanFilter.Builder().setDeviceName(deviceName).build()
            filters.add(filter)
        }
        // 清空之前扫描的潜在设备列表
        deviceMap.clear()
        // 配置扫描设置
        val settings =
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY) // 低延迟模式
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES) // 所有结果回调
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE) // 激进匹配模式
                .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT) // 只匹配一次广播
                .setReportDelay(0) // 实时上报
                .build()

        Log.d(TAG, bluetoothAdapter?.bluetoothLeScanner.toString())

        Log.d("扫码蓝牙", "-------开始了启动---")

        bluetoothAdapter?.bluetoothLeScanner?.startScan(filters, settings, scanCallback)

        // The finally block stops the scan even when the coroutine is cancelled because the
        // lifecycle ended during the wait. In that case the code after it does not run.
        lifecycleScope.launch {
            // 扫描10秒
            try {
                withContext(Dispatchers.IO) {
                    delay(10000L)
                }
            } finally {
                // 扫描完立马停止
                bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
            }
            loadingPopup.smartDismiss()

            // The stored PIN is the decimal device number that doRealConnect saved on the last
            // connect attempt; the default is an empty string.
            val pinCode = SPUtil.get(
                "iTour23pinCode",
                ""
            )
            Log.d("扫码蓝牙", "-------时长---" + deviceMap.size)
            // With several results and a stored PIN, the code picks the device whose advertised
            // number equals that PIN. Otherwise it takes the first value, and that order comes
            // from the HashMap, not from the order of the scan.
            if (deviceMap.size > 1) {
                // 超过1
                if (!pinCode.isNullOrEmpty()) {
                    val result1 = deviceMap.values.firstOrNull {
                        // 匹配已记录的pinCode
                        val pinCode1 = it.scanRecord?.manufacturerSpecificData?.get(1)?.run {
                            val deviceNumBytes = sliceArray(4..5)
                            // Reads bytes 4 and 5 of the manufacturer data as an unsigned
                            // big-endian 16-bit number. Masking with 0xFF stops sign extension, so
                            // bytes 0x12 0x34 give 4660 and 0xFF 0xFF give 65535, not a negative
                            // value.
                            val deviceNum =
                                ((deviceNumBytes[0].toInt() and 0xFF) shl 8) or (deviceNumBytes[1].toInt() and 0xFF)
                            deviceNum
                        }
                        pinCode1 != null && pinCode.toString() == pinCode1.toString()
                    }
                    if (result1 != null) {
                        showSurePPW2(result1)
                    } else {
                        showSurePPW2(deviceMap.values.first())
                    }
                } else {
                    // 没有已存储的pinCode,按第一个显示
                    showSurePPW2(deviceMap.values.first())
                }
            } else if (deviceMap.size == 1) {
                // With exactly one device and no stored PIN, the popup opens with onlyOne set,
                // which hides the option to switch devices. A stored value instead connects
                // straight away with the PIN read from the advertisement.
                if (pinCode?.isEmpty() == true) {
                    showSurePPW2(deviceMap.values.first(), true)
                } else {
                    loadingPopup.show()
                    val result = deviceMap.values.first()
                    val manufacturerSpecificData =
                        result.scanRecord?.manufacturerSpecificData?.get(1)
                    var deviceId = ""
                    var devicePin = ""
                    var deviceName = ""
                    // Bytes 0 to 3 are decoded as the name part of the device ID, and the number
                    // is appended to it. For example, the name "ABCD" and number 4660 give the
                    // deviceId "ABCD4660" and the PIN "4660".
                    if (manufacturerSpecificData != null) {
                        val deviceNameBytes = manufacturerSpecificData.sliceArray(0..3)
                        deviceName = String(deviceNameBytes)

                        val deviceNumBytes = manufacturerSpecificData.sliceArray(4..5)
                        val deviceNum =
                            ((deviceNumBytes[0].toInt() and 0xFF) shl 8) or (deviceNumBytes[1].toInt() and 0xFF)
                        Log.d(
                            TAG,
                            "onScanResult manufacturerSpecificData:deviceId is $deviceName $deviceNum"
                        )
                        deviceId = deviceName + deviceNum
                        devicePin = deviceNum.toString()
                    }

                    Log.d("扫码蓝牙", "-------时长---" + deviceMap.size + ";;" + devicePin)
                    val device = result.device
                    doRealConnect(device, deviceId, devicePin)
                }
            } else {
                scanResultFail()
            }
        }
    }

    /**
     * Keyed by MAC address, so repeated advertisements from the same glasses replace the earlier
     * entry instead of adding a duplicate. Each scan cycle clears the map before it starts.
     */
    internal val deviceMap = HashMap<String, ScanResult>()


    private val scanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // The loading popup is dismissed for every error code. Only the already-started case
            // shows it again, alongside a toast, while the scan timer keeps running.
            loadingPopup.smartDismiss()
            Log.e(TAG, "onScanFailed: $errorCode")
            Log.d("扫码蓝牙", "onScanFailed---$errorCode")
            when (errorCode) {
                SCAN_FAILED_ALREADY_STARTED -> {
                    Log.e(TAG, "onScanFailed: 扫描已经开始")
                    ToastUtil.showLong(context, getString(R.string.扫描已经开始))
                    loadingPopup.show()
                }

                SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                    Log.e(TAG, "onScanFailed: 扫描注册失败")
                }

                SCAN_FAILED_INTERNAL_ERROR -> {
                    Log.e(TAG, "onScanFailed: 内部错误")
                }

                SCAN_FAILED_FEATURE_UNSUPPORTED -> {
                    Log.e(TAG, "onScanFailed: 不支持扫描")
                }

                SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> {
                    Log.e(TAG, "onScanFailed: 硬件资源不足")
                }

                SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> {
                    Log.e(TAG, "onScanFailed: 扫描太频繁")
                }

                else -> {
                    Log.e(TAG, "onScanFailed: 未知错误")
                }
            }
        }

        // Accepts a result only when its device name is in BleConfig.deviceList. If the
        // advertisement lists service UUIDs, one of them must equal BleConfig.serviceUUID; an
        // advertisement with no UUID list still passes.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            result?.scanRecord?.serviceData?.forEach { entry ->
                val uuid = entry.key
                val data = entry.value
                Log.d("扫码蓝牙", "onScanResult0: $uuid $data")
            }
            val deviceName = result?.device?.name
            Log.d("扫码蓝牙", "onScanResultA: $deviceName ")
            BleConfig.deviceList.firstOrNull { it == deviceName }?.run {
                result?.scanRecord?.serviceUuids?.forEach {
                    Log.d("扫码蓝牙", "onScanResultB==: ${it.uuid} ")
                }
                val serviceUUID = result?.scanRecord?.serviceUuids?.filter {
                    BleConfig.serviceUUID == it.uuid
                }

                // 有广播服务UUID但不匹配时忽略
                if (serviceUUID != null) {
                    if (serviceUUID.isEmpty()) {
                        // run is inline, so this return leaves onScanResult entirely and the
                        // device is never added to deviceMap.
                        return
                    }
                }
                deviceMap[result!!.device.address.toString()] = result
            }

        }

        // Only logs; the report delay of 0 means results arrive one by one through onScanResult.
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            Log.d("扫码蓝牙", "onBatchScanResults: $results")
        }
    }

    /**
     * Retry path started from the scanResultFail prompt. It sets the enableAutoReconnect
     * preference to true, then runs the same filter, timer and decision steps as scanDevice, but
     * without first showing the loading popup.
     */
    private fun scanLeDevice() {
        Log.e("扫码蓝牙", "scanLeDevice:")
        SPUtil.put("enableAutoReconnect", true)
        // 先断开扫描
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        val filters = mutableListOf<ScanFilter>()
        for (deviceName in BleConfig.deviceList) {
            val filter = ScanFilter.Builder().setDeviceName(deviceName).build()
            filters.add(filter)
        }
        // 清空之前扫描的潜在设备列表
        deviceMap.clear()
        // 配置扫描设置
        val settings =
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY) // 低延迟模式
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES) // 所有结果回调
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE) // 激进匹配模式
                .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT) // 只匹配一次广播
                .setReportDelay(0) // 实时上报
                .build()

        bluetoothAdapter?.bluetoothLeScanner?.startScan(filters, settings, scanCallback)

        lifecycleScope.launch {
            // 扫描10秒
            try {
                withContext(Dispatchers.IO) {
                    delay(10000L)
                }
            } finally {
                // 扫描完立马停止
                bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
            }
            loadingPopup.smartDismiss()

            val pinCode = SPUtil.get(
                "iTour23pinCode",
                ""
            )
            if (deviceMap.size > 1) {
                if (!pinCode.isNullOrEmpty()) {
                    val result1 = deviceMap.values.firstOrNull {
                        // 匹配已记录的pinCode
                        val pinCode1 = it.scanRecord?.manufacturerSpecificData?.get(1)?.run {
                            val deviceNumBytes = sliceArray(4..5)
                            val deviceNum =
                                ((deviceNumBytes[0].toInt() and 0xFF) shl 8) or (deviceNumBytes[1].toInt() and 0xFF)
                            deviceNum
                        }
                        pinCode1 != null && pinCode.toString() == pinCode1.toString()
                    }
                    if (result1 != null) {
                        showSurePPW2(result1)
                    } else {
                        showSurePPW2(deviceMap.values.first())
                    }
                } else {
                    // 没有存储的显示第一个
                    showSurePPW2(deviceMap.values.first())
                }
            } else if (deviceMap.size == 1) {
                if (pinCode?.isEmpty() == true) {
                    showSurePPW2(deviceMap.values.first(), true)
                } else {
                    loadingPopup.show()
                    val result = deviceMap.values.first()
                    val manufacturerSpecificData =
                        result.scanRecord?.manufacturerSpecificData?.get(1)
                    var deviceId = ""
                    var devicePin = ""
                    if (manufacturerSpecificData != null) {
                        val deviceNameBytes = manufacturerSpecificData.sliceArray(0..3)
                        val deviceName = String(deviceNameBytes)

                        val deviceNumBytes = manufacturerSpecificData.sliceArray(4..5)
                        val deviceNum =
                            ((deviceNumBytes[0].toInt() and 0xFF) shl 8) or (deviceNumBytes[1].toInt() and 0xFF)
                        Log.d(
                            TAG,
                            "onScanResult manufacturerSpecificData:deviceId is $deviceName $deviceNum"
                        )
                        deviceId = deviceName + deviceNum
                        devicePin = deviceNum.toString()
                    }

                    val device = result.device
                    doRealConnect(device, deviceId, devicePin)
                }

            } else {
                scanResultFail()
            }
        }

    }

    /**
     * Shows a confirm popup anchored to the tips text. The retry button starts scanLeDevice, and
     * cancel reports false to the listener. The same prompt appears when nothing is found, when
     * the connection fails and when the key write fails.
     */
    private fun scanResultFail() {
        XPopup.Builder(context)
            .atView(binding?.tvTips1)
            .asConfirm(
                getString(R.string.温馨提示),
                getString(R.string.未搜素到眼镜),
                getString(R.string.cancel),
                getString(R.string.重试),
                {
                    scanLeDevice()
                }, {
                    listenerResult?.result(false)
                }, false
            )
            .show()
    }


    /**
     * Leaves without showing anything if the result has no manufacturer data under ID 1. Otherwise
     * it decodes the same name-plus-number layout as the scan paths and builds a full-screen PIN
     * popup over the dialog's root view.
     */
    private fun showSurePPW2(result: ScanResult, onlyOne: Boolean? = false) {
        // 厂商数据：前4字节为设备名，第5、6字节为设备编号（即PIN码）
        val bytes = result.scanRecord?.manufacturerSpecificData?.get(1) ?: return
        val device = result.device
        val deviceNameBytes = bytes.sliceArray(0..3)
        val deviceName = String(deviceNameBytes)

        val deviceNumBytes: ByteArray = bytes.sliceArray(4..5)
        val deviceNum =
            ((deviceNumBytes[0].toInt() and 0xFF) shl 8) or (deviceNumBytes[1].toInt() and 0xFF)

        Log.d(
            TAG,
            "onScanResult manufacturerSpecificData:deviceId is $deviceName $deviceNum"
        )
        val deviceId = deviceName + deviceNum
        Log.e(TAG, "showSurePPW2: " + bluetoothAdapter?.bluetoothLeScanner.toString())
        val popupWindowBinding = PpwInputPincodeBinding.inflate(this@ScreenProjectionDialog.layoutInflater)
        val popupWindow = PopupWindowUtils.getPopupWindowInCenter(
            popupWindowBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            binding?.root,
        )
        popupWindowBinding.tvContent.text =
            String.format(getString(R.string.搜到眼镜是否绑定), device.name, device.address)
        popupWindowBinding.tvCancel.text = getString(R.string.cancel)
        popupWindowBinding.tvSure.text = getString(R.string.sure)

        // 输入一位后自动跳到下一个输入框
        popupWindowBinding.editText1.doAfterTextChanged {
            if (!it.isNullOrEmpty()) popupWindowBinding.editText2.requestFocus()
        }
        popupWindowBinding.editText2.doAfterTextChanged {
            if (!it.isNullOrEmpty()) popupWindowBinding.editText3.requestFocus()
        }
        popupWindowBinding.editText3.doAfterTextChanged {
            if (!it.isNullOrEmpty()) popupWindowBinding.editText4.requestFocus()
        }
        // Prefills the first box with the leading digit of the device number, so the user enters
        // the digits that follow.
        popupWindowBinding.editText1.setText(deviceNum.toString().first().toString())
        popupWindowBinding.tvNotThis.visibility = if (onlyOne == true) View.GONE else View.VISIBLE
        // Steps to the next entry in the current map order and wraps around at the end. For
        // example, with three results and the current one at index 2, it moves to index 0.
        // coerceAtLeast(1) stops a division by zero when the map is empty. The takeIf check does
        // nothing when only one device exists, because the next entry is the same device.
        popupWindowBinding.tvNotThis.setOnClickListener {
            val results = deviceMap.values.toList()
            val index = results.indexOfFirst { it.device.address == device.address }
            results.getOrNull((index + 1) % results.size.coerceAtLeast(1))
                ?.takeIf { it.device.address != device.address }?.run {
                showSurePPW2(this)
                popupWindow.dismiss()

            }
        }
        popupWindowBinding.tvSure.setOnClickListener {
            try {
                val code = StringBuffer(popupWindowBinding.editText1.text.toString())
                    .append(popupWindowBinding.editText2.text.toString())
                    .append(popupWindowBinding.editText3.text.toString())
                    .append(popupWindowBinding.editText4.text.toString())
                    .toString()
                // The four boxes joined together must equal the decimal text of the device number
                // exactly. On a mismatch the code shows a toast and leaves the popup open.
                if (deviceNum.toString() != code) {
                    getString(R.string.pin_code_error).toast()
                    return@setOnClickListener
                }
                SystemUtil.hideSoftKeyboard(context, popupWindowBinding.editText4)
                popupWindow.dismiss()
                loadingPopup.smartDismiss()
                // Passes the typed code as the PIN; after the check above, it equals the
                // advertised number.
                doRealConnect(device!!, deviceId, code)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "connectAndAddRegisterListener: $e")
            }
        }
        popupWindowBinding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * Saves the device name, MAC and PIN before connecting, so they are stored even when the
     * connection fails. The BLE client then reports code 0 for a connected device with its
     * discovered services, or -1 for a failure.
     */
    private fun doRealConnect(device: BluetoothDevice, deviceId: String, pinCode: String) {
        SPUtil.put("deviceName", device.name)
        SPUtil.put("deviceMac", device.address)
        SPUtil.put("deviceMacLast", device.address)
        SPUtil.put("iTour23pinCode", pinCode)
        Log.e("扫码蓝牙", "doRealConnect: " + device.address)
        mClient?.connect(device.address) { code, data ->
            Log.e(TAG, "connect onResponse: $code $data")
            when (code) {
                // 连接成功
                0 -> run {
                    mAdapter?.changeBondDevice()
                    // Continues only if the connected device exposes the BleService server UUID.
                    // Otherwise the loading popup is dismissed and the retry prompt opens on the
                    // main thread.
                    val matchedService = data.services.firstOrNull {
                        it.uuid == BleService.UUID_SERVER
                    }
                    if (matchedService != null) {
                        // The seed joins the first four characters of deviceId, the PIN and a
                        // fixed suffix. For example, "ABCD4660" with PIN "4660" gives "ABCD" +
                        // "4660" + suffix. The 20-character MD5 text of that seed is written to
                        // the write characteristic.
                        val seed = deviceId.take(4) + pinCode + "PAIRING_SALT_PLACEHOLDER"
                        Log.d("扫码蓝牙", "doRealConnect: write pairing key")
                        val key = MD5Util.get20BitMD5(seed)
                        mClient?.write(
                            device.address,
                            BleService.UUID_SERVER,
                            BleService.UUID_CHAR_WRITE,
                            key.toByteArray()
                        ) { code ->
                            loadingPopup.smartDismiss()
                            Log.e("扫码蓝牙", "doRealConnect: $code")
                            // On a successful write the seed is stored under md5Str and BleService
                            // is started, then the listener gets true. dismissAllowingStateLoss
                            // lets the dialog close even if its state has already been saved.
                            if (code == 0) {
                                SPUtil.put("md5Str", seed)
                                Log.e("扫码蓝牙", "MyDeviceActivity:  mClient?.write  ${code}")
                                context?.run {
                                    startService(Intent(this, BleService::class.java))
                                }
                                listenerResult?.result(true)
                                this@ScreenProjectionDialog.dismissAllowingStateLoss()
                            } else {
                                // 进行一次断连接
                                mClient?.disconnect(device.address)
                                Log.e("扫码蓝牙", "doRealConnect_pinCode: $pinCode  $code")
                                scanResultFail()
                            }
                        }

                    } else {
                        lifecycleScope.launch(Dispatchers.Main) {
                            loadingPopup.smartDismiss()
                            scanResultFail()
                        }

                    }
                }

                // 连接失败
                -1 -> {
                    // Only the popup dismissal is posted to the main thread; the adapter refresh
                    // and the retry prompt run directly on the thread that delivered the callback.
                    lifecycleScope.launch(Dispatchers.Main) {
                        loadingPopup.smartDismiss()
                    }
                    mAdapter?.changeBondDevice()
                    scanResultFail()

                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_screen_projection
    }


    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. The
     * returned result code is ignored; only whether Bluetooth is now enabled decides between
     * showing a toast and calling clickPair again.
     */
    private val openResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (bluetoothAdapter?.isEnabled == false) {
                ToastUtil.showLong(context, R.string.请打开蓝牙)
            } else {
                clickPair()
            }
        }


}
