/*
 * Runs an Android service that finds a pair of glasses over Bluetooth LE, connects and pairs with
 * them, and exchanges framed JSON messages with them. Startup or a rescan leads to
 * connectAndAddRegisterListener, which connects, checks for UUID_SERVER and pairs by writing a
 * hash. After that, getDeviceInfo reads the status string and addNotify subscribes, so each
 * non-null notification goes through handleReceiveMsg to reassembly and then to handleFullMsg.
 * Outgoing messages from EventBus events or bound clients pass through sendMsg, which splits them
 * into CRC-checked packets and waits on a coroutine for the MSG_RESP that doMsgResp records in
 * callbackMap. Disconnects and failed reads or writes fall back to scanLeDevice, whose scan
 * callback reconnects when the saved address or a matching pin is seen.
 */
package com.mirevel.baiguotong.modules.glass.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.util.Log

import com.google.gson.Gson
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.core.extension.empty
import com.mirevel.baiguotong.modules.glass.control.ActivityRouter
import com.mirevel.baiguotong.modules.glass.control.BleMsgType
import com.mirevel.baiguotong.modules.glass.control.KeepAliveBean
import com.mirevel.baiguotong.modules.glass.control.PairNetWork
import com.mirevel.baiguotong.modules.glass.control.ReconnectBle
import com.mirevel.baiguotong.modules.glass.control.ServiceControl
import com.mirevel.baiguotong.modules.glass.control.SystemSetting
import com.mirevel.baiguotong.modules.glass.control.UserInfo
import com.mirevel.baiguotong.modules.glass.model.BleConfig
import com.mirevel.baiguotong.modules.glass.model.DeviceInfo
import com.mirevel.baiguotong.modules.glass.model.DeviceUpdate
import com.mirevel.baiguotong.modules.glass.model.KeepAliveMsg
import com.mirevel.baiguotong.modules.glass.model.MsgPartial
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.modules.glass.model.ProjectionMsg
import com.mirevel.baiguotong.modules.glass.receive.ServiceControlResp
import com.mirevel.baiguotong.modules.me.ar.BleConnectState
import com.mirevel.baiguotong.modules.me.ar.ReverseTranslateTarget
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.MD5Util
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils

import common.velmevel.util.AesUtil
import common.velmevel.util.SPUtil

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BleService : Service() {


    /**
     * Single binder returned to every onBind call, so all bound clients reach the same service
     * instance.
     */
    private val binder = LocalBinder()

    inner class LocalBinder : Binder() {

        // Lets an in-process client call the service's public methods directly, such as the
        // overloads that take a result callback and addLoadingDialog.
        fun getService(): BleService {
            return this@BleService

        }
    }

    /**
     * Created in onCreate; every read, write, notify and connect below goes through it and
     * silently does nothing while it is null.
     */
    private var mClient: BluetoothClient? = null
    /**
     * Time of the last repair that acted, used to allow at most one toast and rescan per TIMEOUT
     * window.
     */
    private var lastTime = System.currentTimeMillis()
    private val TAG = javaClass.simpleName
    /**
     * Holds the last result code from the connect callback.
     */
    private var connectionState = -1
    /**
     * Resolved on first use from the system Bluetooth manager; every scan start and stop goes
     * through it.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy(LazyThreadSafetyMode.NONE) {
        val bluetoothManager =
            getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }
    /**
     * Target device address used by every client call; loaded from preferences in onStartCommand
     * and replaced when the scan callback matches a pin code.
     */
    private var mac: String? = String.empty()
    private var name: String? = String.empty()
    /**
     * 16-bit message counter written big-endian into header bytes 1 and 2 of each framed packet;
     * sendMsg advances it after each message and wraps from 0xFFFF to 0.
     */
    private val sequenceId = AtomicInteger(0)
    /**
     * Payload bytes per framed packet: 4 header bytes plus 15 body bytes plus 1 CRC byte give
     * 20-byte writes.
     */
    private val bodySize = 15
    /**
     * Payload bytes per projection packet: 1 marker byte plus 19 body bytes give 20-byte writes.
     */
    private val bodySize2 = 19
    private val gson = Gson()
    /**
     * Makes sendUserInfo send USER_INFO only on its first call for this service instance.
     */
    private var first = true
    /**
     * Runs the acknowledgement waits started by sendMsg; cancelled in onDestroy so pending waits
     * stop and their callbacks are not run.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO)

    /**
     * Receives results of the scan started in scanLeDevice and decides whether an advertisement is
     * the device to connect to.
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)

            result?.scanRecord?.serviceData?.let {
                for (entry in it.entries) {
                    Log.e(TAG, "onScanResult: ${entry.key} ${entry.value}")
                }
            }
            Log.d(TAG, "onScanResult: ${callbackType} $result")
            Log.e(TAG, "onScanResult: ${result?.scanRecord?.bytes?.size}")
            // Only devices whose advertised name appears in BleConfig.deviceList are considered.
            val firstOrNull = BleConfig.deviceList.firstOrNull { it == result?.device?.name }
            if (firstOrNull != null) {
                // Advertisements that list service UUIDs but not BleConfig.serviceUUID are
                // dropped; when no UUID list is present, the result is null and the check lets the
                // device through.
                val firstOrNull1 =
                    result?.scanRecord?.serviceUuids?.filter { BleConfig.serviceUUID == it.uuid }
                if (firstOrNull1?.isEmpty() == true) {
                    return
                }
                // A known address reconnects straight away with reconnect = true, skipping the pin
                // check.
                if (mac == result?.device?.address) {
                    EventBus.getDefault()
                        .post(DeviceUpdate(result?.device?.name.toString(), result?.device?.address.toString(), false))
                    connectAndAddRegisterListener(true)
                } else {
                    // pin code advertised in bytes 4..5 of the manufacturer data
                    val manufacturerData = result!!.scanRecord?.manufacturerSpecificData?.get(1)
                    // Manufacturer data is looked up under id 1 and needs at least six bytes so
                    // that indexes 4 and 5 exist.
                    if (manufacturerData == null || manufacturerData.size < 6) {
                        Log.e(TAG, "onScanResult: manufacturer data missing or too short")
                        return
                    }
                    // Bytes are read as unsigned big-endian; for example 0x12 and 0x34 give 0x1234
                    // = 4660, which is compared as the string "4660".
                    val pinCode = manufacturerData.sliceArray(4..5).let { byte ->
                        (byte[0].toInt() and 255 shl 8 or (byte[1].toInt() and 255))
                    }
                    // On a match, the device becomes the saved target in memory and in preferences
                    // before the connect, so later starts of the service reuse it.
                    if (pinCode.toString() == SPUtil.get("iTour23pinCode", "")) {
                        mac = result.device?.address
                        name = result.device?.name
                        EventBus.getDefault().post(DeviceUpdate(result.device?.name.toString(), result.device?.address.toString(), false))
                        SPUtil.put("deviceName", result.device.name)
                        SPUtil.put("deviceMac", result.device.address)
                        SPUtil.put("deviceMacLast", result.device.address)
                        connectAndAddRegisterListener(true)
                    } else {
                        Log.e(TAG, "onScanResult: can't find my AR glass")
                    }
                }
            }
        }

        override fun onBatchScanResults(results: List<ScanResult>?) {
            super.onBatchScanResults(results)
            Log.d(TAG, "onBatchScanResults: $results")

        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Log.e(TAG, "onScanFailed: $errorCode")
        }
    }


    /**
     * Watches the link state of the registered address; on disconnect it starts a new scan, so the
     * scan callback can reconnect when the device shows up again.
     */
    private val connectListener = object : BleConnectStatusListener() {
        override fun onConnectStatusChanged(mac: String, status: Int) {
            Log.d(TAG, "onConnectStatusChanged: $mac $status")
            when (status) {
                // connected
                16 -> {
                    Log.d(TAG, "onConnectStatusChanged: STATUS_CONNECTED")
                }

                // disconnected
                32 -> {
                    // The toast appears only after a pairing has succeeded at least once, since
                    // inBle is set in startPair.
                    if (inBle) {
                        ToastUtil.showLong(this@BleService, com.mirevel.baiguotong.R.string.断开连接)
                    }
                    Log.d(TAG, "onConnectStatusChanged: STATUS_DISCONNECTED")
                    scanLeDevice()
                }
            }
        }
    }


    private val mask2 = 0xC0 // 二进制 11000000
    private val mask6 = 0x3F // 二进制 00111111

    /**
     * Maximum age of a partly received message in handleReceiveMsg before it is discarded.
     */
    private val mTimeout = 30 * 1000L

    /**
     * Reassembly buffer keyed by sequence id; it is touched only from the notification path
     * through handleReceiveMsg.
     */
    private val msgCacheMap = hashMapOf<Int, MsgPartial>()
    /**
     * Start of the current pairing-retry window in doPair; because it starts at construction, a
     * pairing failure in the first TIMEOUT after creation is not retried.
     */
    private var lastPairTime = System.currentTimeMillis()
    /**
     * Every message sent is kept by its sequence id so that a 403 reply in doMsgResp can send it
     * again with the same type, body, callback and timeout.
     */
    private val sendCacheMap = ConcurrentHashMap<Int, SendMsg>()

    override fun onCreate() {
        super.onCreate()
        // The client has to exist before any EventBus event or start command reaches the methods
        // that use it.
        mClient = BluetoothClient(this)
        // Registration lets the methods marked @Subscribe receive posted events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)
        Log.d(TAG, "onCreate: mac ${BluetoothAdapter.getDefaultAdapter().address}")

    }

    /**
     * EventBus entry point with no result callback and the default timeout; the overload below
     * serves bound callers that want a result.
     */
    @Subscribe
    fun onPairNetwork(network: PairNetWork) {
        val bodyJson = gson.toJson(network)
        sendMsg(BleMsgType.CONFIGURE_NETWORK, bodyJson.toByteArray())
    }

    /**
     * Network configuration gets a 30 s timeout instead of TIMEOUT, used for both the packet phase
     * and the reply phase of sendMsg.
     */
    fun onPairNetwork(network: PairNetWork, resp: ((Boolean) -> Unit)? = null) {
        val bodyJson = gson.toJson(network)
        sendMsg(BleMsgType.CONFIGURE_NETWORK, bodyJson.toByteArray(), resp, false, timeOut = 30 * 1000L)
    }


    /**
     * Throttles the toast for reply code 201 in doMsgResp to once every 6 s.
     */
    var lastTipsTime = System.currentTimeMillis()
    /**
     * Calls every registered loading callback with false; sendMsg and getDeviceInfo pair it with
     * showLoading.
     */
    internal  fun hideLoading(){
        dialogShowFunc.forEach {
            it(false)
        }
    }
    /**
     * Maps a sequence id to the result code reported for it by the glasses; doMsgResp writes, the
     * waiting coroutine in sendMsg reads and removes.
     */
    private val callbackMap = ConcurrentHashMap<Int, Int>()
    private fun showLoading() {
        dialogShowFunc.forEach {
            it(true)
        }
    }
    /**
     * Splits body into packets of at most 15 bytes, each with a 4-byte header and a trailing CRC8,
     * writes them all, and reports through resp whether the glasses answered with 200.
     * Synchronized so that reading sequenceId, caching and incrementing happen as one step per
     * call; resends made from the coroutine re-enter this method and get a new sequence id.
     */
    @Synchronized
    internal fun sendMsg(
        msgType: BleMsgType,
        body: ByteArray,
        resp: ((Boolean) -> Unit)? = null,
        repeat: Boolean? = false,
        timeOut: Long = TIMEOUT,
    ) {
        Log.e(TAG, "sendMsg: timeout $timeOut")
        // Starts at -1 and is increased by each write callback, so it equals lastIndex once every
        // packet has a callback.
        val count = AtomicInteger(-1)
        var index = -1
        val bodyLength = body.size
        // Index of the final packet; for a 40-byte body it is 39 / 15 = 2, giving packets of 15,
        // 15 and 10 bytes; an empty body gives -1, so no packet is written and the first wait ends
        // at once.
        val lastIndex = if (bodyLength == 0) -1 else (bodyLength - 1) / bodySize
        // High byte and low byte of the 16-bit id; for example id 0x0123 gives 0x01 and 0x23,
        // which handleReceiveMsg on the other side recombines the same way.
        val seqId0 = (sequenceId.get() shr 8).toByte()
        val seqId1 = sequenceId.get().toByte()
        var success = true
        val startTime = System.currentTimeMillis()
        val seqId = sequenceId.get()
        // Cached before any write so a 403 reply can find the message even while its packets are
        // still in flight.
        sendCacheMap[seqId] = SendMsg(msgType, body, resp, timeOut)
        var body1 = String(body)
        Log.e(TAG, "sendMsg: $msgType $sequenceId ${body1}  $repeat $seqId")
        // Launched before the packets are written; it only waits and reports, so the writes below
        // continue on the calling thread.
        serviceScope.launch {
            // Re-enables notifications and sends once more; if that fails, the caller gets false.
            fun resendOnce() = addNotify { ok ->
                if (ok) {
                    sendMsg(msgType, body, resp, true, timeOut)
                } else {
                    hideLoading()
                    resp?.invoke(false)
                }
            }
            // Each start of this coroutine shows loading; every path that ends normally hides it
            // again, either here or in the resend's own run.
            showLoading()
            // wait until every packet has been acknowledged by the write callback
            while (count.get() != lastIndex) {
                // Polls every millisecond; the elapsed time is measured from startTime, so both
                // waits together share one timeOut budget.
                delay(1)
                if (System.currentTimeMillis() - startTime > timeOut) {
                    Log.e(TAG, "sendMsg timeOut:  count is $count  index is $index  msgType is $msgType")
                    success = false
                    break
                }
            }
            Log.e(TAG, "sendMsg:seqId is $seqId success is $success")
            // A first attempt whose packets were not all acknowledged in time is retried once with
            // repeat = true; a retry that times out again falls through and reports false.
            if (!success && repeat == false) {
                resendOnce()
                return@launch
            }
            // wait for the glasses to answer this sequence id
            while (!callbackMap.containsKey(seqId)) {
                delay(1)
                // A missing reply also triggers the single resend on a first attempt; on a resend
                // it ends the wait and reports false below.
                if (System.currentTimeMillis() - startTime > timeOut) {
                    Log.e(TAG, "callbackMap timeOut: seqId is $seqId count is $count  index is $index  msgType is $msgType  timeout is $timeOut")
                    success = false
                    if (repeat == false) {
                        resendOnce()
                        return@launch
                    }
                    break
                }
            }
            // Only reply code 200 counts as success; the entry is removed so the map does not keep
            // answered ids.
            if (callbackMap.containsKey(seqId)) {
                val get = callbackMap[seqId]
                callbackMap.remove(seqId)
                hideLoading()
                resp?.invoke(get == 200)
            } else {
                resp?.invoke(false)
                hideLoading()
            }
        }
        // Packet loop: offsets 0, 15, 30 for a 40-byte body; the final chunk is trimmed to the
        // bytes left.
        for (offset in 0 until bodyLength step bodySize) {
            index++;
            var chunkSize = bodySize
            val isLastPacket = offset + chunkSize >= bodyLength
            if (isLastPacket) {
                chunkSize = bodyLength - offset
            }
            val chunk = ByteArray(chunkSize)
            System.arraycopy(body, offset, chunk, 0, chunkSize)
            val value = msgType.type
            // Top two bits mark the packet's position: 00 first, 01 middle, 10 last of a
            // multi-packet message, 11 a message that fits in one packet. The low six bits carry
            // the message type, which handleReceiveMsg reads back with mask6.
            val index8 = if (bodyLength > bodySize) {
                when (index) {
                    0 -> value
                    else -> if (isLastPacket) value or 0x80 else value or 0x40
                }
            } else
                value or 0xC0


            // Header layout: flags and type, sequence id high byte, sequence id low byte, packet
            // index; the index is masked to one byte.
            val header = ByteArray(4) {
                when (it) {
                    0 -> index8.toByte()
                    1 -> seqId0
                    2 -> seqId1
                    3 -> (index and 0xFF).toByte()
                    else -> 0.toByte()
                }
            }
            val packetWithoutCRC = header + chunk
            // CRC covers the header and chunk, and is appended as the last byte of the packet.
            val crc = calculateCRC8(packetWithoutCRC)
            val finalPacket = packetWithoutCRC + crc
            val byte=SystemUtil.byteToBit(index8.toByte());
            Log.d(TAG, "sendMsg: ${msgType } $crc $byte  $header")
            // The write callback may fire on another thread; it only updates count and, on code
            // -1, starts repair.
            mClient?.write(mac, UUID_SERVER, UUID_CHAR_WRITE, finalPacket) { code ->
                Log.d(TAG, "msgType:$msgType crc=$crc respCode=$code")
                count.incrementAndGet()
                if (code == -1) {
                    repair()
                    success = false
                }
            }
        }
        // Increments after the id has been used; 0xFFFF is the last id before wrapping to 0.
        if (sequenceId.get() >= 0xFFFF) {
            sequenceId.set(0)
        } else {
            sequenceId.incrementAndGet()
        }
    }

    /**
     * Called when a packet write reports -1; within TIMEOUT of the last repair it only logs,
     * otherwise it shows a toast and starts a new scan.
     */
    private fun repair() {
        if (System.currentTimeMillis() - lastTime < TIMEOUT) {
            Log.v(TAG, "repair: frequently")
        } else {
            lastTime = System.currentTimeMillis()
            ToastUtil.showLong(this, getString(com.mirevel.baiguotong.R.string.配对失败请重试))
            scanLeDevice()
        }
    }


    /**
     * CRC8 with polynomial 0x07, initial value 0, most significant bit first, and the result
     * inverted; for example a single byte 0x00 leaves the register at 0 and returns 0xFF. Both
     * outgoing packets and received packets use it.
     */
    private fun calculateCRC8(data: ByteArray): Byte {
        var crc: Byte = 0x00.toByte()
        for (byte in data) {
            crc = (crc.toInt() xor byte.toInt()).toByte()
            // Eight shift steps per byte; when the top bit is set before the shift, the shifted
            // value is XORed with the polynomial.
            for (i in 0 until 8) {
                crc = if ((crc.toInt() and 0x80) != 0) {
                    ((crc.toInt() shl 1) xor 0x07.toInt()).toByte()
                } else {
                    (crc.toInt() shl 1).toByte()
                }
            }
        }
        return crc.toInt().inv().toByte()
    }


    /**
     * Any ReconnectBle event restarts scanning, which reconnects through the scan callback.
     */
    @Subscribe
    fun onReconnectBle(event: ReconnectBle) {
        scanLeDevice()
    }


    /**
     * Sends a ServiceControl event as JSON with no result callback.
     */
    @Subscribe
    fun onChangeLanguage(control: ServiceControl) {
        val json = gson.toJson(control)
        sendMsg(BleMsgType.SERVICE_CONTROL, json.toByteArray())
    }

    /**
     * Bound-client variant of the same SERVICE_CONTROL send with the default timeout.
     */
    fun onServiceControl(control: ServiceControl, resp: ((Boolean) -> Unit)? = null) {
        val json = gson.toJson(control)
        sendMsg(BleMsgType.SERVICE_CONTROL, json.toByteArray(), resp)
    }


    /**
     * Streams projection text without sequence id, CRC or acknowledgement: chunks of up to 19
     * bytes, each prefixed by 0 for the first chunk, 1 for a middle chunk or 2 for the last. A
     * 45-byte text goes out as 19, 19 and 7 bytes with prefixes 0, 1, 2. Text that fits in one
     * chunk is marked 0, since offset 0 is checked first; empty text writes nothing.
     */
    @Subscribe
    fun sendProjectionMsg(msg: ProjectionMsg) {
        val bytes = msg.msg.toByteArray()

        for (offset in 0 until bytes.size step bodySize2) {
            var chunkSize = bodySize2
            val isLastPacket = offset + chunkSize >= bytes.size
            if (isLastPacket) {
                chunkSize = bytes.size - offset
            }
            val chunk = ByteArray(chunkSize)
            System.arraycopy(bytes, offset, chunk, 0, chunkSize)
            val first: ByteArray = byteArrayOf(
                when (offset) {
                    0 -> 0
                    else -> if (isLastPacket) {
                        2
                    } else {
                        1
                    }
                }
            )
            val last = first + chunk
            Log.d("sendProjectionMsg", "----来了---" + GsonTools().toJson(msg))
            // Uses write without response on its own characteristic, so delivery is not checked
            // here.
            mClient?.writeNoRsp(mac, UUID_SERVER, UUID_CHAR_WRITE_PROJECTION, last) {
                Log.e(TAG, "sendProjectionMsg: ${it}")
                Log.d("sendProjectionMsg", "----来了---" + it)
            }
        }

    }


    @Subscribe
    fun sendKeepAliveMsg(msg: KeepAliveMsg) {
        //App主动ping
        //发给glass 固定发 1
        val targetByte = "1".toByteArray()
        Log.d("开始发送ping", "A客户端回给glass信息--${targetByte.size};;$mac;;")
        // Sends the single byte to the keep-alive characteristic without waiting for a response.
        mClient?.writeNoRsp(
            mac,
            UUID_SERVER,
            UUID_KEEP_ALIVE,
            targetByte
        ) {
            Log.d("开始发送ping", "B客户端回给glass信息--${it}")
        }
    }

    /**
     * Any running scan with the same callback is stopped first so that only one scan is active;
     * the new scan only reports devices whose names are in BleConfig.deviceList.
     */
    private fun scanLeDevice() {
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        val scanFilterList = arrayListOf<ScanFilter>()
        BleConfig.deviceList.forEach {
            val setDeviceName = ScanFilter.Builder().setDeviceName(it).build()
            scanFilterList.add(setDeviceName)
        }
        // Low-power scanning, reporting every match at once with no batching delay.
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            .setNumOfMatches(ScanSettings.MATCH_NUM_ONE_ADVERTISEMENT)
            .setReportDelay(0L)
            .build()
        Log.e(TAG, "scanLeDevice: ")
        bluetoothAdapter?.bluetoothLeScanner?.startScan(scanFilterList, scanSettings, scanCallback);
    }

    /**
     * USER_INFO, with the token and user name encrypted, goes out only on the first call; every
     * call, including later ones made for a 401 reply, sends a SYSTEM_SETTING with i = "4" and the
     * app's language type.
     */
    private fun sendUserInfo() {
        if (first) {
            first = false
            val userInfo = UserInfo(
                AesUtil.encrypt(UserUtils.getCurrent().loginToken, "<TOKEN_AES_KEY>"),
                AesUtil.encrypt(
                    UserUtils.getUserName(),
                    "<USER_NAME_AES_KEY>"
                ),
                Config.TYPE.toString()
            )
            sendMsg(BleMsgType.USER_INFO, gson.toJson(userInfo).toByteArray(), timeOut = TIMEOUT)
        }
        val systemSetting = SystemSetting()
        systemSetting.i = "4"
        systemSetting.a = AppUtil.languageType
        sendMsg(BleMsgType.SYSTEM_SETTING, gson.toJson(systemSetting).toByteArray())
    }

    /**
     * Every start command reloads the saved address and name and connects without forcing a
     * reconnect.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mac = SPUtil.get("deviceMac", "").toString()
        name = SPUtil.get("deviceName", "")
        connectAndAddRegisterListener(false)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Synchronized because it is reached both from start commands and from scan results.
     */
    @Synchronized
    private fun connectAndAddRegisterListener(reconnect: Boolean) {
        // Scanning stops once a connect is attempted, so the scan callback does not trigger more
        // connects.
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback);
        // Registering again on every call keeps the disconnect handler attached to the current
        // address.
        mClient?.registerConnectStatusListener(mac, connectListener)
        // Already connected and not asked to reconnect: the pairing step is skipped and only
        // device info and user info are sent.
        if (SystemUtil.isConnected(mac) && !reconnect) {
            Log.e(TAG, "connectAndAddRegisterListener: isConnected true")
            getDeviceInfo()
            sendUserInfo()
            return
        }
        // Auto reconnect defaults to enabled when the preference was never stored.
        if (SPUtil.get("enableAutoReconnect", true).not()) {
            return
        }
        mClient?.connect(mac) { code, profile ->
            Log.e(TAG, "connect onResponse: $code $profile")
            // Only code 0 leads on to pairing; the glasses' service must be present in the
            // discovered profile, otherwise BleConnectState(0) is posted.
            connectionState = code
            when (code) {
                0 -> {
                    (if (profile.services.any() {
                            it.uuid == UUID_SERVER
                        }) {
                        startPair()
                    } else {
                        for (server in profile.services) {
                            Log.d(TAG, "connectAndAddRegisterListener services: ${server.uuid}")
                        }
                        Log.e(TAG, "connectAndAddRegisterListener: can not find UUID_SERVER")
                        EventBus.getDefault().post(BleConnectState(0))
                    })
                }

                -1 -> {
                    // A result of -1 gets one more connect attempt whose result is only logged.
                    mClient?.connect(mac) { code, profile ->
                        Log.d(TAG, "connect : $code$profile")
                    }
                }
            }

        }
    }

    /**
     * Loading callbacks added by bound clients; each is called with true when work starts and
     * false when it ends. Removal needs the same function instance that was added.
     */
    internal var dialogShowFunc = arrayListOf<(Boolean) -> Unit>()

    /**
     * Pairs by writing the 20-character MD5 form of the stored md5Str to the write characteristic;
     * after success it reads device info, sends user info, marks inBle and posts a connected
     * DeviceUpdate.
     */
    private fun startPair() {
        var md5Str = SPUtil.get("md5Str", "")
        val pairRef = MD5Util.get20BitMD5(md5Str)

        val data = pairRef.toByteArray()
        Log.e(TAG, "connectAndAddRegisterListener: ")
        doPair(data) {
            getDeviceInfo()
            sendUserInfo()
            // The connected toast is shown only if an earlier pairing already set inBle and
            // "isCap" is not set.
            if (inBle && !SPUtil.get("isCap", false)) {
                ToastUtil.showLong(this, com.mirevel.baiguotong.R.string.已连接)
            } else {
                Log.e(TAG, "startPair: not in ble")
            }
            inBle = true
            val eventBus = EventBus.getDefault()

            eventBus.post(DeviceUpdate(name!!, mac!!, true))
        }
    }


    /**
     * Validates and reassembles one notified packet: byte 0 holds position bits and type, bytes 1
     * and 2 the sequence id, byte 3 the index, then the body and a final CRC byte. Five bytes is
     * the minimum, four header bytes plus the CRC.
     */
    private fun handleReceiveMsg(value: ByteArray) {
        val byteToString = String(value)
        val size = value.size
        if (size < 5) {
            Log.e(TAG, "onCharacteristicWriteRequest: packet too short $size")
            return
        }
        Log.d(TAG, "onCharacteristicWriteRequest: $byteToString")
        val head = value[0]

        var type: Int = head.toInt()// 获取前两位（C0是二进制1100 0000）
        type = (type and mask2) shr 6

        val msgType = value[0].toInt() and mask6
        // Big-endian id; bytes 0x01 and 0x23 give 0x0123 = 291.
        val seqId = ((value[1].toInt() and 0xFF shl 8) or (value[2].toInt() and 0xFF))
        val index = value[3]
        // Body is everything between the header and the CRC byte, which may be empty for a
        // five-byte packet.
        val body = value.copyOfRange(4, size - 1)
        val crc = value[size - 1]
        val all = value.copyOfRange(0, size - 1)
        val crc2 = value.copyOfRange(0, 4)
        val calculateCRC8 = calculateCRC8(all)

        // A packet whose CRC does not match the recomputed one is dropped without any reply.
        if (calculateCRC8 != crc) {
            Log.e(TAG, "onCharacteristicWriteRequest:  CRC error " + body + " " + calculateCRC8 + " " + crc)
            return
        }

        var msgPartial = msgCacheMap[seqId]
        // A fresh buffer starts when none exists for this id or the previous message with the same
        // id is complete, so a reused id after wrap-around begins clean.
        msgPartial = if (msgPartial == null || msgPartial.ok()) {
            MsgPartial().also {
                msgCacheMap[seqId] = it
                it.firstTime = System.currentTimeMillis()
            }
        } else {
            // A buffer older than 30 s is discarded together with the current packet.
            if (System.currentTimeMillis() - msgPartial.firstTime > mTimeout) {
                Log.e(TAG, "onCharacteristicWriteRequest: timeout " + seqId)
                msgCacheMap.remove(seqId)
                return
            }
            msgPartial
        }
        if (msgPartial.map == null) {
            msgPartial.map = hashMapOf()
        }
        val toInt = index.toUInt().toInt()
        // Position bits 10 and 11 both mark the final packet, which sets maxIndex from its index.
        if (type >= 2) {
            msgPartial.maxIndex = toInt
            msgPartial.map?.put(toInt, body)
        } else {
            msgPartial.map?.put(toInt, body)
        }
        if (msgPartial.ok()) {
            // Parts are joined in index order, so packets arriving out of order still rebuild
            // correctly; for example index 0 "ab" and index 1 "cd" give "abcd".
            msgPartial.map?.toSortedMap()?.values?.fold(ByteArray(0)) { acc, bytes -> acc + bytes }
                ?.apply {
                    val fullMsg = String(this)
                    Log.d(TAG, "onCharacteristicWriteRequest: full msg is ${fullMsg}")
                    handleFullMsg(msgType, fullMsg)
                }

        }
    }


    /**
     * Dispatches a reassembled message by its six-bit type; types other than the three listed are
     * ignored.
     */
    private fun handleFullMsg(type: Int, msg: String) {
        Log.d(TAG, "handleFullMsg: $type $msg")
        when (type) {

            BleMsgType.MSG_RESP.type -> {
                val resp = gson.fromJson(msg, MsgResp::class.java)
                doMsgResp(resp)
            }


            BleMsgType.SERVICE_CONTROL.type -> {
                val resp = gson.fromJson(msg, ServiceControlResp::class.java)
                doServiceControl(resp)
            }

            BleMsgType.MSG_REVERSE.type -> {
                val target = gson.fromJson(msg, ReverseTranslateTarget::class.java)
                EventBus.getDefault().post(target)
            }


        }
    }

    /**
     * Forwards a service-control reply to EventBus subscribers.
     */
    private fun doServiceControl(sc: ServiceControlResp) {
        EventBus.getDefault().post(sc)
    }

    /**
     * Counts failed pairing-hash writes in the 403 branch of doMsgResp.
     */
    var retry = 0
    /**
     * Handles a reply from the glasses: s is the sequence id being answered and i the result code.
     */
    private fun doMsgResp(resp: MsgResp) {

        // Recording the code releases the coroutine in sendMsg waiting on that id; negative ids
        // are not recorded.
        if (resp.s > -1) {
            callbackMap[resp.s] = resp.i
        }
        when (resp.i) {
            200 -> {
                Log.d(TAG, "doMsgResp: ${resp.s} ok")
            }

            0 -> {
                if (resp.s == 1212) {
                    EventBus.getDefault().post(BleConnectState(0))
                }
            }

            1 -> {
                if (resp.s == 1212) {
                    EventBus.getDefault().post(BleConnectState(1))
                }
            }

            201 -> {
                if (System.currentTimeMillis() - lastTipsTime > (6000)) {
                    lastTipsTime = System.currentTimeMillis()
                    ToastUtil.showLong(this, com.mirevel.baiguotong.R.string.配网成功)
                }
                EventBus.getDefault().post(resp)
            }

            400 -> {
                Log.d(TAG, "doMsgResp: ${resp.s} crc error")
            }

            401 -> {
                Log.d(TAG, "doMsgResp: ${resp.s} need login")
                // Because sendUserInfo sends USER_INFO only once, a 401 after that leads to just
                // the SYSTEM_SETTING message.
                sendUserInfo()
            }

            // Writes the pairing hash again; once that write returns 0, the cached message for the
            // answered id is sent again as a repeat under a new sequence id.
            403 -> {
                val md5Str = SPUtil.get("md5Str", "") as String
                val pairRef = MD5Util.get20BitMD5(md5Str)
                mClient?.write(mac, UUID_SERVER, UUID_CHAR_WRITE, pairRef.toByteArray()) {
                    Log.e(TAG, "doMsgResp 403: ${resp.s}  ${it} ")
                    if (it != 0) {
                        retry++
                    } else {
                        if (sendCacheMap.containsKey(resp.s)) {
                            val get = sendCacheMap[resp.s]
                            get?.apply {
                                Log.e(TAG, "doMsgResp: resend ${resp.s} ${String(body)}")
                                sendMsg(msgType, body, this.resp, true, timeOut)
                            }
                        } else {
                            Log.e(TAG, "doMsgResp: cannot resend ${resp.s}")
                        }

                    }
                    // After more than three failed writes, the counter resets and a toast asks the
                    // user to retry.
                    if (retry > 3) {
                        retry = 0
                        Looper.getMainLooper()
                        ToastUtil.showLong(this, getString(com.mirevel.baiguotong.R.string.配对失败请重试))
                    }
                }
            }

            // These codes are only forwarded as MsgResp events for subscribers elsewhere.
            1215, 1214, 1213, 1212, 1027, 1026, 1025, 1024, 1023, 30012, 30011, 2002, 2001, 4007 -> {
                EventBus.getDefault().post(resp)
            }


        }
    }

    /**
     * Writes the pairing data and runs function when the write returns 0 or 3; any other code
     * retries only if TIMEOUT has passed since lastPairTime, otherwise pairing stops with a log
     * line.
     */
    private fun doPair(toSend: ByteArray, function: () -> Unit) {
        mClient?.write(
            mac,
            UUID_SERVER,
            UUID_CHAR_WRITE,
            toSend
        ) {
            Log.e(TAG, "doRealConnect: $it")
            when (it) {
                0 -> {
                    function()
                }
                3 -> {
                    function()
                }

                else -> {
                    if (System.currentTimeMillis() - lastPairTime < TIMEOUT) {
                        Log.e(TAG, "doPair:Too frequent ")
                    } else {
                        lastPairTime = System.currentTimeMillis()
                        doPair(toSend, function)
                    }
                }
            }
        }
    }

    /**
     * Snapshot of one outgoing message, kept in sendCacheMap so a 403 reply can send it again.
     */
    inner class SendMsg(
        var msgType: BleMsgType,
        var body: ByteArray,
        var resp: ((Boolean) -> Unit)? = null,
        var timeOut: Long = TIMEOUT
    )

    /**
     * Reads the status characteristic and turns it into a DeviceInfo event; a read code of -1
     * restarts scanning and reports false.
     */
    private fun getDeviceInfo(resp: ((Boolean) -> Unit)? = null) {
        showLoading()
        Log.e(TAG, "getDeviceInfo: $mac")
        mClient?.read(mac, UUID_SERVER, UUID_CHAR_READ) { code, data ->
            Log.d(TAG, "read UUID_SERVER: $code $data")
            hideLoading()
            if (code == -1) {
                scanLeDevice()
                resp?.invoke(false)
            }
            data?.let {
                // The value is a slash-separated string: SSID, brightness, battery, online flag,
                // version and isLeion flag, for example "Home/80/95/1/1.2/0"; fewer than six
                // fields report false.
                val info = String(it, Charsets.ISO_8859_1).split("/")
                Log.d(TAG, "info: $info")
                if (info.size < 6) {
                    Log.e(TAG, "getDeviceInfo: incomplete device info")
                    resp?.invoke(false)
                    return@let
                }
                val deviceInfo = DeviceInfo()
                deviceInfo.wifiSsid = info[0]
                deviceInfo.brightness = info[1]
                deviceInfo.battery = info[2]
                deviceInfo.isOnline = info[3] == "1"
                deviceInfo.version = info[4]
                deviceInfo.isLeion = info[5] == "1"
                SPUtil.put("isLeion", deviceInfo.isLeion)
                EventBus.getDefault().post(deviceInfo)
                resp?.invoke(true)
            }
        }
        /**
         * Notification subscription is requested right after the read is issued, without waiting
         * for the read result.
         */
        addNotify()
    }

    /**
     * Subscribes to notifications on UUID_CHAR_READ; resp gets true only for code 0, and code -1
     * also starts a rescan.
     */
    private fun addNotify(resp: ((Boolean) -> Unit)? = null) {
        mClient?.notify(
            mac,
            UUID_SERVER,
            UUID_CHAR_READ,
            object : BleNotifyResponse {
                override fun onResponse(code: Int) {
                    Log.d(TAG, "notify onResponse: $code")
                    resp?.invoke(code == 0)
                    if (code == -1) {
                        scanLeDevice()
                    }
                }

                override fun onNotify(service: UUID, character: UUID, value: ByteArray?) {
                    if (value == null) {
                        Log.e(TAG, "onNotify: value is null")
                        return
                    }
                    Log.d(TAG, "notify onNotify: $service $character ${String(value)}");
                    // Notifications are the only source of incoming data in this service, so
                    // replies that release sendMsg arrive through here.
                    handleReceiveMsg(value)
                }

            })
    }


    /**
     * Sends an ActivityRouter event to the glasses as JSON with no result callback.
     */
    @Subscribe
    fun onActivityRouter(router: ActivityRouter) {
        sendMsg(BleMsgType.ACTIVITY_ROUTER, gson.toJson(router).toByteArray())
    }

    fun onActivityRouter(router: ActivityRouter, resp: ((Boolean) -> Unit)? = null) {
        sendMsg(BleMsgType.ACTIVITY_ROUTER, gson.toJson(router).toByteArray(), resp)
    }

    /**
     * An i of "0" is treated as a status request and triggers a read instead of sending a message.
     */
    @Subscribe
    fun onSystemSetting(setting: SystemSetting) {
        if (setting.i == "0") {
            getDeviceInfo()
        } else {
            sendMsg(BleMsgType.SYSTEM_SETTING, gson.toJson(setting).toByteArray())
        }

    }

    /**
     * Bound-client variant; the callback receives either the read result or the sendMsg result.
     */
    fun onSystemSetting(setting: SystemSetting, resp: ((Boolean) -> Unit)? = null) {
        if (setting.i == "0") {
            getDeviceInfo(resp)
        } else {
            sendMsg(BleMsgType.SYSTEM_SETTING, gson.toJson(setting).toByteArray(), resp)
        }

    }

    /**
     * Same choice as onSystemSetting: "0" reads device info, anything else goes out as KEEP_ALIVE.
     */
    fun onKeepAliveBean(bean: KeepAliveBean, resp: ((Boolean) -> Unit)? = null) {
        if (bean.i == "0") {
            getDeviceInfo(resp)
        } else {
            sendMsg(BleMsgType.KEEP_ALIVE, gson.toJson(bean).toByteArray(), resp)
        }
    }

    /**
     * Teardown order: cancel pending waits, stop listening for link changes, drop the connection,
     * stop receiving events, then stop scanning.
     */
    override fun onDestroy() {
        super.onDestroy()
        serviceScope.cancel()
        mClient?.unregisterConnectStatusListener(mac, connectListener);
        clearClient()
        EventBus.getDefault().unregister(this)
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        Log.e(TAG, "onDestroy: ")
    }

    /**
     * Clears queued requests, refreshes the cached services and disconnects the saved address.
     */
    private fun clearClient() {
        mClient?.clearRequest(mac, 0)
        mClient?.refreshCache(mac)
        mClient?.disconnect(mac)
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    fun addLoadingDialog(dialogShowFunc: (Boolean) -> Unit) {
        this.dialogShowFunc.add(dialogShowFunc);
    }

    fun removeLoadingDialog(dialogShowFunc: (Boolean) -> Unit) {
        this.dialogShowFunc.remove(dialogShowFunc);
    }

    /**
     * Shared constants and flags; inBle is static, so its value is shared by every instance of the
     * service in the process.
     */
    companion object {
        /**
         * Default timeout for sendMsg and the throttle window for repair and pairing retries.
         */
        const val TIMEOUT = 10 * 1000L
        /**
         * Set after the first successful pairing; gates the connected and disconnected toasts.
         */
        var inBle = false;

        /**
         * Service that every read, write and notify call targets; a connection without it is not
         * paired.
         */
        val UUID_SERVER: UUID = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb")

        /**
         * Used for both the status read and the notification stream of incoming framed messages.
         */
        val UUID_CHAR_READ: UUID = UUID.fromString("0000ffe6-0000-1000-8000-00805f9b34fb")

        val UUID_CHAR_WRITE: UUID = UUID.fromString("0000ffe7-0000-1000-8000-00805f9b34fb")

        var UUID_CHAR_WRITE_PROJECTION: UUID = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb")

        var UUID_KEEP_ALIVE: UUID = UUID.fromString("0000ffee-0000-1000-8000-00805f9b34fb")

        var UUID_REVERSE_TRANSLATE: UUID = UUID.fromString("0000fee6-0000-1000-8000-00805f9b34fb")
    }

}
