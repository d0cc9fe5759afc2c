/*
 * Finds AR glasses over Bluetooth LE, checks a pin code, pairs with the glasses and then watches
 * the link. A tap on the pair button goes through a permission request and the Bluetooth checks in
 * clickPair. scanLeDevice then scans for at most ten seconds while scanCallback collects matching
 * adverts into deviceMap. The result of the scan opens the pin dialog in showSurePPW2, connects at
 * once when the one device found matches the saved pin, or offers a retry. doRealConnect saves the
 * device details, writes a key built from the device id and pin, starts BleService and calls
 * openMyDevice, which starts a once-a-second Timer that counts missed links in disConnected.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.inuker.bluetooth.library.BluetoothClient
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.core.extension.toast
import com.mirevel.baiguotong.databinding.ActivityGlassBinding
import com.mirevel.baiguotong.databinding.PpwInputPincodeBinding
import com.mirevel.baiguotong.modules.glass.model.BleConfig
import com.mirevel.baiguotong.modules.glass.service.BleService
import com.mirevel.baiguotong.modules.glass.viewmodel.GlassViewModel
import com.mirevel.baiguotong.utils.MD5Util
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 眼镜配对：扫描 AR 眼镜，输入眼镜上显示的配对码后连接，连接后进入我的设备并监视连接
 */
@SuppressLint("MissingPermission")
@AndroidEntryPoint
class GlassActivity : Hilt_GlassActivity<ActivityGlassBinding, GlassViewModel>() {
    private val TAG = "GlassActivity"
    /**
     * Created lazily by the viewModels delegate and handed to the base class through
     * createViewModel.
     */
    val vm: GlassViewModel by viewModels()
    override fun createViewModel() = vm

    override fun createBinding(): ActivityGlassBinding {
        hasLayoutTop = false
        return ActivityGlassBinding.inflate(layoutInflater)
    }

    /**
     * Created in init and dropped in onDestroy; every use goes through a safe call.
     */
    private var mClient: BluetoothClient? = null
    private lateinit var loadingPopup: LoadingPopupView
    /**
     * Scan results keyed by MAC address, so repeat adverts from one device replace each other. The
     * map is cleared at each scan start and read after the wait and by the not-this button.
     */
    val deviceMap = HashMap<String, ScanResult>()

    /** Consecutive seconds the paired glasses were seen disconnected. */
    var disConnected = 0
    /**
     * The single link-check timer; startDown cancels any earlier one before it makes a new one.
     */
    private var downTimer: Timer? = null

    /**
     * Looked up on first use, without locking. It is null when the device has no Bluetooth
     * adapter, which clickPair checks first.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy(LazyThreadSafetyMode.NONE) {
        (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    override fun init() {
        mClient = BluetoothClient(this)
        // Stays open against outside touches but closes with back. It is shown while scanning and
        // connecting and dismissed when each of them ends.
        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("  ${getString(R.string.loading_in)}  ", R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.ProgressBar)
        // The three tip strings, joined with a blank line between each.
        binding.tvTips1.text = StringBuffer(getString(R.string.pair_ar_glass_tip_1)).append("\r\n\r\n")
            .append(getString(R.string.pair_ar_glass_tip_2))
            .append("\r\n\r\n").append(getString(R.string.pair_ar_glass_tip_3)).toString()
        binding.btnPair.setOnClickListener {
            PermissionRepo.requestPex(
                this, PermissionType.BLUETOOTH_LOCAL, getString(R.string.附件设备位置权限),
                getString(R.string.不允许), getString(R.string.去开启)
            ) {
                // Only a granted permission goes on to the Bluetooth checks; a refusal shows a
                // toast and stops there.
                if (it) clickPair() else getString(R.string.拒绝权限统一提示).toastNative(this)
            }
        }
        val mac = SPUtil.get("deviceMac", "").toString()
        // A saved device that is already connected skips pairing and goes straight to the device
        // screen, with the link monitor running.
        if (SystemUtil.isConnected(mac)) {
            openMyDevice(mac)
        }
    }

    private fun clickPair() {
        if (bluetoothAdapter == null) {
            Toast.makeText(this, getString(R.string.你的设备不支持蓝牙), Toast.LENGTH_SHORT).show()
            return
        }
        // A disabled adapter asks the user to turn Bluetooth on. openResult picks up from there
        // and calls clickPair again.
        if (bluetoothAdapter?.isEnabled == false) {
            openResult.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            return
        }
        scanLeDevice()
    }

    private fun scanLeDevice() {
        // Set before each scan, whatever the outcome.
        SPUtil.put("enableAutoReconnect", true)
        loadingPopup.show()
        val scanner = bluetoothAdapter?.bluetoothLeScanner
        // Stops any scan still running with the same callback before a new one starts.
        scanner?.stopScan(scanCallback)
        // One filter for each known device name, so the scanner reports only those names.
        val filters = BleConfig.deviceList.map { ScanFilter.Builder().setDeviceName(it).build() }
        // Cleared before the scan starts so that only this scan's results are counted.
        deviceMap.clear()
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
            .setReportDelay(0)
            .build()
        scanner?.startScan(filters, settings, scanCallback)
        // Waits on the IO dispatcher for at most 10000 ms, and less once devices turn up. It then
        // resumes on the main thread, where the scan is stopped and a result is chosen.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                GlassActivityScanLeDeviceWaitClosure(this@GlassActivity, AtomicReference(0), 10000L).invoke(this)
            }
            loadingPopup.smartDismiss()
            scanner?.stopScan(scanCallback)
            val pinCode = SPUtil.get("iTour23pinCode", "")
            when {
                // With two or more devices, the dialog opens on the one whose pin matches the
                // saved pin, or else on the first in map order.
                deviceMap.size > 1 -> showSurePPW2(
                    deviceMap.values.firstOrNull { pinCode == pinOf(it).toString() } ?: deviceMap.values.first()
                )
                deviceMap.size == 1 -> {
                    val result = deviceMap.values.first()
                    // With one device and no saved pin, or a different one, the pin must be typed,
                    // and onlyOne hides the not-this button. A match connects at once with the
                    // saved pin.
                    if (pinCode.isNullOrEmpty() || pinCode != pinOf(result).toString()) {
                        showSurePPW2(result, true)
                    } else {
                        loadingPopup.show()
                        doRealConnect(result.device, deviceIdOf(result), pinCode)
                    }
                }
                else -> scanResultFail()
            }
        }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            // Drops adverts whose device name is not in BleConfig.deviceList.
            if (result == null || BleConfig.deviceList.none { it == result.device?.name }) return
            val uuids = result.scanRecord?.serviceUuids
            // An advert that lists service UUIDs must include BleConfig.serviceUUID; one that
            // lists none still passes.
            if (uuids != null && uuids.none { it.uuid == BleConfig.serviceUUID }) return
            // Manufacturer data with id 1 is required, since pinOf and deviceIdOf read from it.
            if (result.scanRecord?.manufacturerSpecificData?.get(1) == null) return
            deviceMap[result.device.address] = result
        }

        // A failed scan only closes the loading popup and logs. The waiting coroutine still runs
        // to its end and then judges whatever is in deviceMap.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            loadingPopup.smartDismiss()
            Log.e(TAG, "onScanFailed: $errorCode")
        }
    }

    /** The manufacturer data (id 1): four bytes of device name, then the pin code in two bytes. */
    private fun pinOf(result: ScanResult): Int {
        // Reads bytes 4 and 5 as one big-endian number, so 0x12 and 0x34 give 0x1234, which is
        // 4660. It gives -1 when the data is missing.
        val bytes = result.scanRecord?.manufacturerSpecificData?.get(1) ?: return -1
        return ((bytes[4].toInt() and 0xFF) shl 8) or (bytes[5].toInt() and 0xFF)
    }

    private fun deviceIdOf(result: ScanResult): String {
        val bytes = result.scanRecord?.manufacturerSpecificData?.get(1) ?: return ""
        // The first four bytes as text, followed by the decimal pin, so bytes spelling ABCD with
        // pin 4660 give ABCD4660. It gives an empty id when the data is missing.
        return String(bytes.sliceArray(0..3)) + pinOf(result)
    }

    private fun scanResultFail() {
        // Offers a retry that restarts the whole scan; cancel does nothing.
        XPopup.Builder(this).atView(binding.tvTips1)
            .asConfirm(
                getString(R.string.温馨提示), getString(R.string.未搜素到眼镜),
                getString(R.string.cancel), getString(R.string.重试),
                { scanLeDevice() }, {}, false
            ).show()
    }

    private fun showSurePPW2(result: ScanResult, onlyOne: Boolean = false) {
        val device = result.device
        val deviceNum = pinOf(result)
        val ppwBinding = PpwInputPincodeBinding.inflate(layoutInflater)
        val popupWindow = PopupWindowUtils.getPopupWindowInCenter(
            ppwBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, binding.root
        )
        ppwBinding.tvContent.text = String.format(getString(R.string.搜到眼镜是否绑定), device.name, device.address)
        ppwBinding.tvCancel.text = getString(R.string.cancel)
        ppwBinding.tvSure.text = getString(R.string.sure)
        // Each watcher moves focus to the next pin field once the current field holds one
        // character.
        ppwBinding.editText1.addTextChangedListener(GlassActivityShowSurePPW2FocusEditText2Closure(ppwBinding))
        ppwBinding.editText2.addTextChangedListener(GlassActivityShowSurePPW2FocusEditText3Closure(ppwBinding))
        ppwBinding.editText3.addTextChangedListener(GlassActivityShowSurePPW2FocusEditText4Closure(ppwBinding))
        ppwBinding.tvNotThis.visibility = if (onlyOne) View.GONE else View.VISIBLE
        ppwBinding.tvNotThis.setOnClickListener {
            // Steps to the next result in map order and wraps round: with three results and the
            // current one at index 2, (2 + 1) % 3 gives 0. An address that isn't found gives index
            // -1 and so the first result. A step that lands on the same device does nothing.
            val results = deviceMap.values.toList()
            val index = results.indexOfFirst { it.device.address == device.address }
            results.getOrNull((index + 1) % results.size.coerceAtLeast(1))?.takeIf { it.device.address != device.address }?.let {
                popupWindow.dismiss()
                showSurePPW2(it)
            }
        }
        ppwBinding.tvSure.setOnClickListener {
            val code = listOf(ppwBinding.editText1, ppwBinding.editText2, ppwBinding.editText3, ppwBinding.editText4)
                .joinToString("") { it.text.toString() }
            // The four fields joined must equal the decimal pin from the advert, so pin 4660 needs
            // 4, 6, 6 and 0. A mismatch keeps the dialog open.
            if (deviceNum.toString() != code) {
                getString(R.string.pin_code_error).toast()
                return@setOnClickListener
            }
            // Hides the keyboard before the popup closes.
            SystemUtil.hideSoftKeyboard(this, ppwBinding.editText4)
            popupWindow.dismiss()
            loadingPopup.show()
            doRealConnect(device, deviceIdOf(result), code)
        }
        ppwBinding.tvCancel.setOnClickListener { popupWindow.dismiss() }
    }

    /** Connects, writes the pairing key (MD5 of id, pin and salt) and hands the link to BleService. */
    private fun doRealConnect(device: BluetoothDevice, deviceId: String, pinCode: String) {
        // The device details and pin are saved before connecting, so they stay even if the
        // connection fails. scanLeDevice compares the saved pin on the next scan.
        SPUtil.put("deviceName", device.name)
        SPUtil.put("deviceMac", device.address)
        SPUtil.put("deviceMacLast", device.address)
        SPUtil.put("iTour23pinCode", pinCode)
        SPUtil.put("manufacturer", deviceId)
        mClient?.connect(device.address) { code, profile ->
            Log.d(TAG, "connect onResponse: $code")
            // A non-zero code, or a missing BleService.UUID_SERVER service, ends the attempt with
            // the retry prompt.
            if (code != 0 || profile.services.none { it.uuid == BleService.UUID_SERVER }) {
                loadingPopup.smartDismiss()
                scanResultFail()
                return@connect
            }
            // The seed is the first four characters of the device id, then the pin, then a fixed
            // salt, so id ABCD4660 with pin 4660 gives a seed that starts ABCD4660.
            val seed = deviceId.take(4) + pinCode + "PAIRING_SALT_PLACEHOLDER"
            // Writes MD5Util.get20BitMD5 of the seed, as bytes, to the write characteristic. The
            // loading popup closes whatever the result.
            mClient?.write(device.address, BleService.UUID_SERVER, BleService.UUID_CHAR_WRITE, MD5Util.get20BitMD5(seed).toByteArray()) { writeCode ->
                loadingPopup.smartDismiss()
                if (writeCode == 0) {
                    // Only a successful write saves the seed and starts BleService; a failed write
                    // disconnects and offers a retry.
                    SPUtil.put("md5Str", seed)
                    startService(Intent(this, BleService::class.java))
                    ToastUtil.showLong(this, R.string.连接成功)
                    openMyDevice(device.address)
                } else {
                    mClient?.disconnect(device.address)
                    scanResultFail()
                }
            }
        }
    }

    private fun openMyDevice(mac: String) {
        // The monitor starts before the device screen opens. It keeps running on this activity's
        // Timer until it is released or onDestroy runs.
        startDown(mac)
        startActivity(Intent(this, MyDeviceActivity::class.java))
    }

    /** Checks the link every second; after ten misses in a row the glasses count as lost. */
    private fun startDown(mac: String) {
        // Cancels any earlier timer so that only one monitor runs, and resets the miss count.
        releaseDownTimer()
        disConnected = 0
        // The first check comes after 1000 ms and then every 1000 ms, on the Timer's own thread,
        // so disConnected is changed off the main thread.
        downTimer = Timer().apply { schedule(GlassActivityStartDownLinkCheckClosure(mac, this@GlassActivity), 1000L, 1000L) }
    }

    /**
     * Called by the link check task after ten misses. A second call does nothing, because
     * downTimer is then null.
     */
    fun releaseDownTimer() {
        downTimer?.cancel()
        downTimer = null
    }

    /**
     * Registered as a field so it exists before the activity starts, as the activity result API
     * needs. If Bluetooth is still off after the request screen, a toast is shown; otherwise
     * pairing starts again from clickPair.
     */
    private val openResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (bluetoothAdapter?.isEnabled == false) {
            ToastUtil.showLong(this, R.string.请打开蓝牙)
        } else {
            clickPair()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the link monitor and any scan still using scanCallback before the client reference
        // is dropped.
        releaseDownTimer()
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        mClient = null
    }
}
