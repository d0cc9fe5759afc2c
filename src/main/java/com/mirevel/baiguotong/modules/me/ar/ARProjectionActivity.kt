/*
 * Shows translated messages in a scrolling list, speaks them through a text-to-speech engine, and
 * finds and pairs a Bluetooth LE glasses device. Messages arrive as EventBus events and are added
 * to a full history, and a short window of that history is handed to the adapter; the same events
 * also choose or rebuild the speech engine for their language. Pairing goes through a permission
 * request, an adapter check, a filtered scan into deviceMap bounded by a wait closure given 10000
 * ms, and then either a chooser dialog or a direct GATT connection that writes an MD5-derived
 * pairing value. Settings are read from MMKV at start and again when the settings screen returns,
 * and onDestroy releases the engine, the GATT link and the clients of the scanned devices.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.inuker.bluetooth.library.BluetoothClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.ActivityArprojectionBinding
import com.mirevel.baiguotong.dialogs.ServerNodeDialog
import com.mirevel.baiguotong.modules.glass.model.BleConfig
import com.mirevel.baiguotong.modules.glass.model.DeviceUpdate
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.modules.glass.service.BleService
import com.mirevel.baiguotong.modules.me.bean.ARCodeBean
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.utils.MD5Util
import com.mirevel.baiguotong.utils.ServiceUtils
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ARProjectionActivity : Hilt_ARProjectionActivity<ActivityArprojectionBinding>() {

    /**
     * Created in init and used only by clearClient during onDestroy, which clears and disconnects
     * each scanned MAC through this client.
     */
    private var mClient: BluetoothClient? = null

    /**
     * Created in init with no data; onReverseEvent later replaces its contents with the listA
     * window.
     */
    var arAdapter: ARProjectionAdapter? = null
    override fun createBinding(): ActivityArprojectionBinding {
        hasLayoutTop = false
        return ActivityArprojectionBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: preferences are loaded by initData before the adapter is built, because
     * upDataView reads isShowSource, tvSizeInt and the two colours; loadingPopup must be assigned
     * here before any scan touches it.
     */
    override fun init() {
        mClient = BluetoothClient(this)
        // EventBus throws if the same subscriber is registered twice, so registration is guarded;
        // onDestroy unregisters with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        changeVoicePhone()
        initData()
        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                "  " + getString(R.string.loading_in) + "  ",
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.ProgressBar
            )
        // Requests the TTS service context id; the observer set up in initListener stores it in
        // serviceContextId once it arrives.
        viewModel.getBasicContextId(LxService.TTS)
        arAdapter = ARProjectionAdapter(null)
        arAdapter!!.upDataView(isShowSource, tvSizeInt, colorIntSource, colorIntTarget)
        binding.rcv.adapter = arAdapter
        initListener()
    }

    /**
     * Reads display and speech settings from MMKV, with defaults of colour 0, source shown, size
     * 1, voice switch on and TTS on. It is called again by skipSettingResult, so any new setting
     * must be read here to survive a return from the settings screen.
     */
    private fun initData() {
        colorIntSource = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_COLOR_SOURCE, 0)
        colorIntTarget = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_COLOR_TARGET, 0)
        isShowSource = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_SHOW_SOURCE, true)
        tvSizeInt = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_SIZE, 1)
        isGender = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_SWITCH_VOICE, true)
        isTtsOpen = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_Open, true)
        // With TTS off nothing is being played, so the playing index is reset to -1 and the
        // highlight flag cleared; upDataView then shows no highlighted row.
        if (!isTtsOpen) {
            currentPosition = -1
            isPlaying = false
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivRight.setOnClickListener {
            skipSettingResult.launch(Intent(this, ARSettingActivity::class.java))
        }
        binding.ivLeft.setOnClickListener {
            // Passes the current adapter data and the playback positions so that the vertical view
            // can open on the same message.
            VerticalScreenActivity.startPage(this, arAdapter?.data, currentPosition, currentListPosition, isPlaying)
        }
        binding.btnPair.setOnClickListener {
            // The permission result is handed to the closure, which gets this activity so it can
            // continue the pairing flow.
            PermissionRepo.requestPex(
                this,
                PermissionType.BLUETOOTH_LOCAL,
                getString(R.string.附件设备位置权限),
                getString(R.string.不允许),
                getString(R.string.去开启)
            ) {
                ARProjectionActivityInitListenerPermissionClosure(this).invoke(it)
            }
        }
        // Each new context id is stored and initTTs is retried with currentLanCode. Before any
        // language has been chosen that value is empty, so the retry returns early and the engine
        // is not built until the next event that carries a language.
        with(viewModel.mServiceContextId) {
            observe(this@ARProjectionActivity) {
                serviceContextId = it
                initTTs(currentLanCode)
            }
        }
    }

    /**
     * Entry point of pairing. A device with no Bluetooth gets a toast; a disabled adapter triggers
     * the system enable request, whose result handler (openResult) calls this method again; only
     * an enabled adapter reaches scanDevice.
     */
    fun clickPair() {
        if (bluetoothAdapter == null) {
            Toast.makeText(this, getString(R.string.你的设备不支持蓝牙), Toast.LENGTH_SHORT).show()
            return
        }
        if (bluetoothAdapter?.isEnabled == false) {
            openResult.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            return
        }
        scanDevice()
    }

    @SuppressLint("MissingPermission")
    private fun scanDevice() {
        loadingPopup.show()
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.d("蓝牙连接", "scanDevice 没有权限")
            loadingPopup.smartDismiss()
            return
        }
        // Stops any earlier scan that used the same callback before starting a new one, so the
        // stack does not report SCAN_FAILED_ALREADY_STARTED.
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        val filterList = arrayListOf<ScanFilter>()
        // One name filter per configured device name; Android reports a result when any single
        // filter matches.
        for (i in BleConfig.deviceList) {
            val filter: ScanFilter =
                ScanFilter.Builder().setDeviceName(i).build()
            filterList.add(filter)
        }

        // 清除之前保存的设备数据
        deviceMap.clear()

        // Low latency and aggressive single-advertisement matching report devices as soon as one
        // advertisement is seen. A report delay of 0 delivers results through onScanResult rather
        // than onBatchScanResults.
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
            .setReportDelay(0)
            .build()
        Log.d("蓝牙连接", "----开始启动扫描---")
        bluetoothAdapter?.bluetoothLeScanner?.startScan(filterList, settings, scanCallback)
        // The wait runs off the main thread, and the finally block stops the scan even if the
        // coroutine is cancelled, for example when the activity's lifecycle scope ends.
        lifecycleScope.launch {
            val i = AtomicReference<Int?>(0)
            try {
                withContext(Dispatchers.IO) {
                    ARProjectionActivityScanDeviceWaitClosure(this@ARProjectionActivity, i, 10000L).invoke(this)
                }
            } finally {
                bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
            }
            loadingPopup.smartDismiss()
            SPUtil.get("iTour23pinCode", "")
            // deviceMap is keyed by MAC, so its size counts distinct devices. Two or more open the
            // chooser, exactly one is connected to directly with the loading popup shown again,
            // and none shows the retry dialog.
            if (deviceMap.size > 1) {
                showDeviceList()
            } else if (deviceMap.size == 1) {
                loadingPopup.show()
                val scanResult = deviceMap.values.first()
                val device = scanResult.device
                val serviceUuids = scanResult.scanRecord?.serviceUuids
                Log.d("蓝牙连接", "onScanResult $device;;$serviceUuids")
                getPinCodeAndConnect(scanResult)
            } else {
                Log.d("蓝牙连接", "----开始启动扫描BB---")
                scanResultFail()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun scanLeDevice() {
        Log.e("蓝牙连接", "scanLeDevice:")
        SPUtil.put("enableAutoReconnect", true)
        loadingPopup.show()
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            loadingPopup.smartDismiss()
            Log.e("蓝牙连接", "--没有权限--")
            return
        }
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        val filterList = arrayListOf<ScanFilter>()
        for (i in BleConfig.deviceList) {
            val filter: ScanFilter =
                ScanFilter.Builder().setDeviceName(i).build()
            filterList.add(filter)
        }

        // 清除之前保存的设备数据
        deviceMap.clear()

        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
            .setReportDelay(0)
            .build()
        bluetoothAdapter?.bluetoothLeScanner?.startScan(filterList, settings, scanCallback)
        lifecycleScope.launch {
            val i = AtomicReference<Int?>(0)
            try {
                withContext(Dispatchers.IO) {
                    ARProjectionActivityScanLeDeviceWaitClosure(this@ARProjectionActivity, i, 10000L).invoke(this)
                }
            } finally {
                bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
            }
            loadingPopup.smartDismiss()
            if (deviceMap.size > 1) {
                showDeviceList()
            } else if (deviceMap.size == 1) {
                loadingPopup.show()
                val scanResult = deviceMap.values.first()
                getPinCodeAndConnect(scanResult)
            } else {
                scanResultFail()
            }
        }
    }

    /**
     * Confirm dialog that cannot be dismissed by touch. Retry starts scanLeDevice and exit
     * finishes the activity.
     */
    private fun scanResultFail() {
        Log.d("蓝牙连接", "----扫描失败---")
        XPopup.Builder(this).atView(binding?.ivBack)
            .asConfirm(
                getString(R.string.温馨提示),
                getString(R.string.未搜索到眼镜确认是否打开眼镜的蓝牙),
                getString(R.string.退出),
                getString(R.string.重试),
                { // 重新扫描
                    scanLeDevice()
                },
                { finish() },
                false
            )
            .show()
    }

    /**
     * Decodes the manufacturer data stored under id 1, which must hold at least six bytes or
     * sliceArray throws. Bytes 0..3 become a string, decoded as UTF-8 by Kotlin's
     * String(ByteArray). Bytes 4..5 are read as an unsigned big-endian 16-bit number: 0x12, 0x34
     * gives 0x1234 = "4660", and masking with 0xFF keeps a byte such as 0xFF at 255 instead of -1.
     * For bytes "ABCD" and that pin, deviceId becomes "ABCD4660". With no data, both values stay
     * empty and the connection is still attempted.
     */
    fun getPinCodeAndConnect(scanResult: ScanResult) {
        var deviceId = ""
        var pinCode = ""
        val data = scanResult.scanRecord?.manufacturerSpecificData?.get(1)

        if (data != null) {
            Log.d("蓝牙连接", "${data.size}")
            deviceId = String(data.sliceArray(0..3))
            pinCode = data.sliceArray(4..5).let { ((it[0].toInt() and 0xFF) shl 8) or (it[1].toInt() and 0xFF) }.toString()

            Log.d("蓝牙连接", "onScanResult manufacturerSpecificData:deviceId is $deviceId $pinCode;;;-->$scanResult")
            deviceId += pinCode
        }
        Log.d("蓝牙连接", "----开始启动扫描AA---$pinCode;;$deviceId")
        doRealConnect(scanResult.device, deviceId, pinCode)
    }

    @SuppressLint("MissingPermission")
    private fun doRealConnect(device: BluetoothDevice, manufacturer: String, pinCode: String) {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.BLUETOOTH_SCAN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.e("蓝牙连接", "--没有权限--")
            return
        }
        SPUtil.put("deviceName", device.name)
        SPUtil.put("deviceMac", device.address)
        SPUtil.put("deviceMacLast", device.address)
        SPUtil.put("iTour23pinCode", pinCode)
        SPUtil.put("manufacturer", manufacturer)
        Log.e("蓝牙连接", "doRealConnectA: ${device.address};;${GsonTools().toJson(device.uuids)}")

        // Closes the previous GATT client before opening a new one, so only one connection object
        // is held at a time; autoConnect false makes this a direct connection attempt.
        bluetoothGatt?.close()
        bluetoothGatt = device.connectGatt(this, false, gattCallBack)
        if (bluetoothGatt == null){
            Log.e("蓝牙连接", "---连接失败了----")
        }
    }

    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * The GATT callbacks run off the main thread, so any UI work is posted to Main through
     * lifecycleScope.
     */
    private val gattCallBack = object : BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            Log.d("蓝牙连接", "连接状态---status==$status;;;newState==$newState")
            when (newState) {
                // On disconnect the GATT handle is closed and the chooser is rebuilt from the
                // deviceMap of the last scan, letting the user pick a device again.
                BluetoothProfile.STATE_DISCONNECTED -> {
                    Log.d("蓝牙连接", "失败了==")
                    gatt?.close()
                    lifecycleScope.launch(Dispatchers.Main) { showDeviceList() }
                }

                BluetoothProfile.STATE_CONNECTED -> {
                    // Service discovery is started on the stored bluetoothGatt, and its boolean
                    // result is only logged; the rest of pairing continues in
                    // onServicesDiscovered.
                    Log.d("蓝牙连接", "成功了---开始发现服务==" + bluetoothGatt?.discoverServices())
                }

                BluetoothProfile.STATE_CONNECTING -> {}
                BluetoothProfile.STATE_DISCONNECTING -> {}
            }
        }

        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            super.onServicesDiscovered(gatt, status)
            // Finds the write characteristic of BleService.UUID_SERVER and writes the pairing
            // value to it. If the service or characteristic is missing, nothing is written and the
            // failure is not reported.
            if (status == BluetoothGatt.GATT_SUCCESS) { // 发现服务成功，获取特征并写入值
                val service: BluetoothGattService? = gatt?.getService(BleService.UUID_SERVER)
                Log.d("蓝牙连接", "service==$service")
                service?.let {
                    val characteristic: BluetoothGattCharacteristic? =
                        it.getCharacteristic(BleService.UUID_CHAR_WRITE)
                    characteristic?.let {
                        val psdValue = SPUtil.getString("iTour23pinCode")
                        // For a stored manufacturer "ABCD4660" and pin "4660", this gives "ABCD" +
                        // "4660". A missing stored value is placed into the template as the text
                        // "null".
                        val pinCode = "${SPUtil.getString("manufacturer")?.take(4)}$psdValue"

                        val psd = "${pinCode}PAIRING_SALT_PLACEHOLDER"
                        Log.d("蓝牙连接", "doRealConnectB")
                        // The pin string plus the fixed suffix is hashed with MD5Util.get20BitMD5,
                        // and the bytes of that result string are what the glasses receive.
                        val toMd5 =  MD5Util.get20BitMD5(psd).toByteArray()
                        it.setValue(toMd5)
                        val writeResult = gatt?.writeCharacteristic(it)
                        Log.d("蓝牙连接", "写入内容结果: $writeResult")
                    }
                }
            }
        }

        @SuppressLint("MissingPermission")
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            // The write outcome is only logged; nothing else in this activity reacts to the
            // pairing result here.
            super.onCharacteristicWrite(gatt, characteristic, status)
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d("蓝牙连接", "数据发送成功，处理校验结果")
            } else {
                Log.d("蓝牙连接", "数据发送失败，状态码: $status")
            }
        }
    }

    private val scanCallback = object : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // The loading popup is dismissed for every error code, and only
            // SCAN_FAILED_ALREADY_STARTED shows a toast and shows the popup again. In every case
            // the waiting coroutine still dismisses the popup and decides on deviceMap when its
            // wait ends.
            loadingPopup.smartDismiss()
            Log.e("蓝牙连接", "onScanFailed: $errorCode")
            when (errorCode) {
                SCAN_FAILED_ALREADY_STARTED -> {
                    Log.e("蓝牙连接", "onScanFailed: 扫描已经开始")
                    ToastUtil.showLong(this@ARProjectionActivity, getString(R.string.扫描已经开始))
                    loadingPopup.show()
                }

                SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> {
                    Log.e("蓝牙连接", "onScanFailed: 扫描注册失败")
                }

                SCAN_FAILED_FEATURE_UNSUPPORTED -> {
                    Log.e("蓝牙连接", "onScanFailed: 不支持扫描")
                }

                SCAN_FAILED_INTERNAL_ERROR -> {
                    Log.e("蓝牙连接", "onScanFailed: 内部错误")
                }

                SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> {
                    Log.e("蓝牙连接", "onScanFailed: 硬件资源不足")
                }

                SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> {
                    Log.e("蓝牙连接", "onScanFailed: 扫描太频繁")
                }

                else -> {
                    Log.e("蓝牙连接", "onScanFailed: 未知错误")
                }
            }
        }

        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            // 原始广播数据
            result?.scanRecord?.serviceData?.let {
                for (entry in it) {
                }
            }

            // The result is dropped unless scan permission is held and the advertised name exactly
            // matches an entry of BleConfig.deviceList, and a device with no name never matches.
            if (ActivityCompat.checkSelfPermission(
                    this@ARProjectionActivity,
                    Manifest.permission.BLUETOOTH_SCAN
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.e("蓝牙连接", "onScanResult--没有权限--")
                return
            }
            if (BleConfig.deviceList.find {
                    it == result?.device?.name
                } == null) {
                return
            }
            // 是否包含该服务
            val find = result?.scanRecord?.serviceUuids?.filter { serviceUuid ->
                BleConfig.serviceUUID == serviceUuid.uuid
            }
            // A record that lists service UUIDs without BleConfig.serviceUUID is dropped, while a
            // record that lists none at all (null) is still accepted.
            if (find != null && find.isEmpty()) {
                return
            }

            val data = result?.scanRecord?.manufacturerSpecificData?.get(1)
            Log.d("蓝牙连接", "添加结果-->:data-->${data?.size};; $result")
            // Keyed by MAC address, so repeated advertisements from one device overwrite its entry
            // instead of adding a duplicate.
            deviceMap[result!!.device.address.toString()] = result
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            Log.d("蓝牙连接", "onBatchScanResults: " + results)
        }
    }

    /**
     * Filled by onScanResult and cleared at the start of each scan; it is read by the scan
     * coroutines, showDeviceList and clearClient.
     */
    val deviceMap = hashMapOf<String, ScanResult>()

    /**
     * Speaks an event or rebuilds the engine. Without a context id it requests one and returns; an
     * empty language returns. If the language is unchanged and an engine exists, only the event's
     * message is spoken, tagged with the event id. Otherwise the old engine is reconnected with
     * false and released, the new language is stored, and a fresh engine is created, given a
     * listener that holds the event, and initialised for that language.
     */
    private fun initTTs(lanCode: String, event: ReverseTranslateTarget? = null) {
        Log.d("翻译过程-->", "initTTs--A--lanCode==$lanCode;;$currentLanCode")
        if (serviceContextId.isNullOrEmpty()) {
            viewModel.getBasicContextId(LxService.TTS)
            return
        }
        if (lanCode.isEmpty()) {
            Log.d("翻译过程-->", "initTTs--B--lanCode==$lanCode;;$currentLanCode")
            return
        }

        if (lanCode == currentLanCode && ttsTranslate != null) {
            event?.let {
                it.msg?.let { msg ->
                    Log.d("当前数据-->", "》》==${msg};;${it.id}")
                    ttsTranslate?.text2SoundTranslate(msg, it.lan, it.id.toString())
                }
            }
            return
        }
        isPlaying = false
        ttsTranslate?.reconnect(false)
        ttsTranslate?.release()
        ttsTranslate = null
        currentLanCode = lanCode
        ttsTranslate = BGTTranslate.getTranslate(serviceContextId)
        ttsTranslate?.setResultListener(ARProjectionActivityInitTTsListenerClosure(event, this))
        ttsTranslate?.init(buildLocalTtsParams("", currentLanCode))

    }


    /**
     * One bean is built per scanned device. The stored pin is passed so the dialog can compare it
     * with each device, and the chooser's confirm handler continues the connection on Main. Cancel
     * only shows the pair button again.
     */
    private fun showDeviceList() {
        val li: MutableList<ARCodeBean> = mutableListOf()
        for (cc in deviceMap) {
            Log.d("蓝牙连接", "showDeviceList cc-->${cc.key}")
            createBean(cc.value, li, cc.key)
        }
        val loc = SPUtil.get("iTour23pinCode","")
        ServerNodeDialog(li, loc, true).apply {
            setClickSureAndCancelListener(object : ServerNodeDialog.ClickSureAndCancelListener<ARCodeBean> {
                override fun sure(selectNode: ARCodeBean?, position: Int) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        ARProjectionActivityShowDeviceListSureConnectClosure(selectNode, this@ARProjectionActivity).invoke(this)
                    }
                }

                override fun cancel() {
                    this@ARProjectionActivity.binding.btnPair.visibility = View.VISIBLE
                }
            })
        }.show(supportFragmentManager, "")
    }

    /**
     * 生成显示对象
     */
    @SuppressLint("MissingPermission")
    private fun createBean(scan: ScanResult, li: MutableList<ARCodeBean>, local: String) {
        val device = scan.device
        val serviceUuids = scan.scanRecord?.serviceUuids
        Log.d("蓝牙连接", "onScanResult bb-->$device;;$serviceUuids")
        val data = scan.scanRecord?.manufacturerSpecificData?.get(1)
        var sc = ""
        if (data != null) {
            val deviceId = String(data.sliceArray(0..3))
            val pinCode = data.sliceArray(4..5)
                .let { ((it[0].toInt() and 0xFF) shl 8) or (it[1].toInt() and 0xFF) }.toString()

            Log.d("蓝牙连接", "createBean onScanResult manufacturerSpecificData:deviceId is  $deviceId $pinCode;;;-->$scan")
            sc = pinCode
        }
        if (sc.isNotEmpty()) {
            li.add(ARCodeBean(sc, scan.device.address, local))
        }
    }

    /**
     * Sends playback to the phone speaker instead of a Bluetooth SCO headset, so the engine's
     * speech plays aloud.
     */
    private fun changeVoicePhone() {
        mAudioManager?.apply {
            stopBluetoothSco()
            isBluetoothScoOn = false
            isSpeakerphoneOn = true
        }
    }

    @Subscribe
    fun onReverseEvent(event: ReverseTranslateTarget) {

        // Each non-empty message gets a millisecond timestamp as its id and is added to the full
        // history list; the adapter only ever receives listA, a window of at most a few recent
        // items.
        if (!event.msg.isNullOrEmpty()) {
            event.id = System.currentTimeMillis().toString()
            list.add(event)
            lifecycleScope.launch(Dispatchers.Main) {
                arAdapter?.also {
                    listA.clear()
                    // With TTS off, the window is the last three messages; for list size 5 that is
                    // subList(2, 5), indexes 2 to 4. Both positions are reset to 0.
                    if (!isTtsOpen) {
                        if (list.size >= 3) {
                            listA.addAll(list.subList(list.size - 3, list.size))
                        } else {
                            listA.addAll(list.subList(0, list.size))
                        }
                        it.setNewInstance(listA)
                        binding.rcv.smoothScrollToPosition(it.itemCount - 1)
                        currentListPosition = 0
                        currentPosition = 0
                    } else {
                        //当前正在播放的记录
                        if (list.lastIndex - currentListPosition >= 2 && currentListPosition >= 0) {
                            //丢掉旧的新增新的
                            listA.addAll(list.subList(currentListPosition, list.size))
                            it.setNewInstance(listA)
                            Log.d("当前数据", "数据A-->${currentListPosition};;${GsonTools().toJson(listA)}")
                        } else if (list.lastIndex - currentListPosition == 1) {
                            if (currentListPosition == 0) {
                                listA.addAll(list.subList(currentListPosition, list.size))
                                it.setNewInstance(listA)
                                Log.d("当前数据", "数据B-->${currentListPosition};;${GsonTools().toJson(listA)}")
                            } else {
                                // For size 4 and position 2, lastIndex 3 minus 2 is 1, so one
                                // earlier message is kept and the window is indexes 1 to 3. At
                                // position 0 there is no earlier message, so the window starts at
                                // 0.
                                listA.addAll(list.subList(currentListPosition - 1, list.size))
                                it.setNewInstance(listA)
                                Log.d("当前数据", "数据c-->${currentListPosition};;${GsonTools().toJson(listA)}")
                            }
                        } else if (list.lastIndex == currentListPosition) {
                            // When the message being spoken is the newest one, the window falls
                            // back to the last three messages, as in the TTS-off case.
                            if (list.size >= 3) {
                                listA.addAll(list.subList(list.size - 3, list.size))
                            } else {
                                listA.addAll(list.subList(0, list.size))
                            }
                            it.setNewInstance(listA)
                            Log.d("当前数据", "数据d-->${currentListPosition};;${GsonTools().toJson(listA)}")
                        }
                        it.notifyDataSetChanged()
                        // The new message is then spoken, or the engine is rebuilt first if its
                        // language differs from currentLanCode.
                        event.lan?.let { it1 -> initTTs(it1, event) }
                    }
                }
            }
        } else {
            // An event with no text but with a language only prepares the engine, and only while
            // the AR_Open preference is on.
            if (!event.lan.isNullOrEmpty() && MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_Open, true)) {
                event.lan?.let { initTTs(it, event) }
            }
        }
    }

    /**
     * Both launchers are registered as property initialisers, because registerForActivityResult
     * must run before the activity is started. This one retries clickPair once the user has
     * enabled Bluetooth.
     */
    private val openResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (bluetoothAdapter?.isEnabled == false) {
            ToastUtil.showLong(this, R.string.请打开蓝牙)
        } else {
            clickPair()
        }
    }

    /**
     * Reloads every setting from MMKV whatever the result code, then lets the closure refresh the
     * display on the main thread.
     */
    private val skipSettingResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        initData()
        lifecycleScope.launch(Dispatchers.Main) {
            ARProjectionActivitySkipSettingResultRefreshClosure(this@ARProjectionActivity).invoke(this)
        }
    }

    /**
     * Looked up on first access without synchronisation; all reads here run on the main thread.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy(LazyThreadSafetyMode.NONE) {
        val bluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }
    /**
     * These three fields hold the playback state: the highlighted row in the adapter, the history
     * index of the message being spoken, and whether speech is running. They are passed to
     * VerticalScreenActivity and to upDataView.
     */
    var currentPosition = 0
    var currentListPosition = 0
    var isPlaying = false

    /**
     * The row is highlighted only while speech is playing and TTS is enabled.
     */
    fun upDataView() {
        arAdapter?.upDataPosition(currentPosition, (isPlaying && isTtsOpen))
    }

    /**
     * list keeps every message received, while listA is reused for the window and is cleared and
     * refilled on each event.
     */
    val list: MutableList<ReverseTranslateTarget> = mutableListOf()
    val listA: MutableList<ReverseTranslateTarget> = mutableListOf()
    private val viewModel: ARProjectionVideModel by viewModels()
    private var currentLanCode: String = ""
    var ttsTranslate: ITranslate? = null

    var colorIntSource = 0
    var colorIntTarget = 0
    /**
     * Defaults here are replaced by initData before the adapter is created, where isShowSource
     * defaults to true.
     */
    var isShowSource = false
    var tvSizeInt = 1
    private var mAudioManager: AudioManager? = null
    private var isGender = true
    var isTtsOpen = true

    @Subscribe
    fun onReverseEvent(event: MsgResp) {
        if (event.i == 1088) {
            ttsTranslate?.reconnect(true)
            isTtsOpen = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_Open, true)
        } else if (event.i == 1087) {
            ttsTranslate?.reconnect(false)
            isTtsOpen = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_Open, true)
        } else if (event.i == 1089) {
            if (isGender != MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_SWITCH_VOICE, true)) {
                isGender = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_SWITCH_VOICE, true)
                ttsTranslate?.reconnect(false)
                ttsTranslate?.release()
                ttsTranslate = null
                initTTs(currentLanCode)
            }
        }
    }

    /**
     * Assigned in init; any scan or callback that runs before init would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingPopup: LoadingPopupView

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceUpdate(device: DeviceUpdate) {
        Log.d(TAG, "onDeviceUpdate: $device")
        if (ServiceUtils.isActivityRunnint(
                this@ARProjectionActivity,
                "com.mirevel.baiguotong.modules.glass.view.MyDeviceActivity"
            )
        ){
            Log.e(TAG, "onDeviceUpdate: MyDeviceActivity is top")
            return
        }

        SPUtil.put("deviceName", device.name)
        SPUtil.put("deviceMac", device.mac)
        SPUtil.put("deviceMacLast", device.mac)
    }

    @Subscribe
    fun onBleConnectState(event: BleConnectState) {
        lifecycleScope.launch(Dispatchers.Main) {
            ARProjectionActivityOnBleConnectStateClosure(event, this@ARProjectionActivity).invoke(this)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        super.onDestroy()
        ttsTranslate?.release()
        ttsTranslate = null
        bluetoothGatt?.close()
        bluetoothGatt = null
        stopService(Intent(this, BleService::class.java))
        clearClient()
        mClient = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * For each MAC found in the last scan, the client's cache is refreshed, requests are cleared
     * with the argument 0, and the connection is dropped; an empty deviceMap does nothing.
     */
    fun clearClient() {
        for (cc in deviceMap.values) {
            val mac = cc.device.address
            mClient?.refreshCache(mac)
            mClient?.clearRequest(mac, 0)
            mClient?.disconnect(mac)
        }
    }
}
