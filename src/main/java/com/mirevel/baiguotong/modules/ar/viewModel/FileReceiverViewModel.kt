/*
 * Runs the receiving side of a file transfer: a TCP server on the local network and an RFCOMM
 * Bluetooth server each accept clients and pass their input streams to
 * SrtTransfersRepo.parseInStream, which pushes progress into the shared _viewState flow. The TCP
 * server remembers its last IP and port in lastIP and lastPort, so a repeat call reuses an open
 * socket or rebinds the same port. A network listener wipes that memory when wifiServerType is 1.
 * Each accepted TCP client gets a once-per-second write probe that closes it after a failed write.
 * Database queries and deletes for records of type "AR", plus QR bitmap generation, sit alongside.
 */
package com.mirevel.baiguotong.modules.ar.viewModel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import android.graphics.Bitmap
import android.net.wifi.WifiManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.ar.util.FileTransState
import com.mirevel.baiguotong.modules.ar.util.SrtTransfersRepo
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.service.NetworkChangedReceiver
import com.mirevel.baiguotong.utils.NetworkUtils
import java.io.DataInputStream
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FileReceiverViewModel : BaseViewModel() {
    private val DEFAULT_UUID = UUID.fromString("5BAB9EEF-6CCF-4C09-A2D6-443B415090AD")
    private val FILE_PATH = BaiGuoTongApplication.getInstance().cacheDir.toString() + "/ar"

    internal var blueMmSocket: BluetoothSocket? = null
    private var bluetoothServerSocket: BluetoothServerSocket? = null
    val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    /**
     * Bluetooth accept timeout in milliseconds: 60 * 1000 = 60000, so an idle listener throws
     * after one minute and the catch block restarts it.
     */
    private val TIME_OUT = 60 * 1000    //超时时间

    private var wifiJob: Job? = null
    private var parseDataAsync: Deferred<Unit>? = null
    internal var timeOutJob: Job? = null

    private var wifiServerSocket: ServerSocket? = null
    private var wifiMmSocket: Socket? = null


    /**
     * Single progress channel written by both servers and their parsers; the public viewState
     * exposes it read-only.
     */
    internal val _viewState = MutableStateFlow<FileTransState>(FileTransState.Idle)
    val viewState: StateFlow<FileTransState> = _viewState
    lateinit var wifiManager: WifiManager
    var listRecordDetail = MutableLiveData<List<RecordDetail>>()
    protected var _portMsg = MutableLiveData<Int>()
    val portMsg: LiveData<Int> = _portMsg

    /**
     * Remembered binding; -1 means no port yet, so the next bind asks the system for a free port.
     */
    private var lastPort = -1
    private var lastIP = ""
    private var heartBeatJob: Job? = null
    /**
     * Only the value 1 lets network changes tear the TCP server down; any other value keeps it
     * running across network events.
     */
    private var wifiServerType = 1

    init {
        initNetWorkListener()
    }

    fun startWifiServer(showDialog: Boolean, serverType: Int = 1, ip: String? = null) {
        wifiServerType = serverType
        val ipAddress = ip ?: NetworkUtils.getIPAddress(true) ?: ""
        Log.d(TAG, "startWifiServer lastIP:$lastIP,ipAddress:$ipAddress,lastPort:$lastPort,wifiServerType:$wifiServerType")
        // A changed address makes the old socket useless, so it is closed and the port forgotten;
        // with the same address an open socket is reused below.
        if (lastIP != ipAddress) {
            wifiJob?.cancel()
            wifiServerSocket?.close()
            wifiServerSocket = null
            lastPort = -1
        }
        // Reuse path: no new coroutine is started, and the existing port is only re-posted for
        // display when showDialog is set.
        wifiServerSocket?.let {
            if (!it.isClosed) {
                val localPort = it.localPort
                if (showDialog) {
                    _portMsg.postValue(localPort)
                }
                Log.d(TAG, "startWifiServer 复用端口:$localPort,showDialog:$showDialog")
                return
            }
        }
        wifiJob = viewModelScope.launch(Dispatchers.IO) {
            var serverSocket: ServerSocket? = null
            try {
                _viewState.emit(FileTransState.Connecting)
                // Port 0 lets the system choose. A remembered port is reused, so after a failure
                // on the same IP with lastPort 50000 the next call rebinds 50000 and clients
                // holding that port can still connect.
                val port = if (lastPort != -1) lastPort else 0//自动端口
                Log.d(TAG, "开启 Socket ipAddress:$ipAddress,lastPort:$lastPort,final port:$port")
                serverSocket = ServerSocket(port)
                wifiServerSocket = serverSocket
                wifiServerSocket!!.apply {
                    lastPort = this.localPort
                    lastIP = ipAddress
                    if (showDialog) {
                        _portMsg.postValue(lastPort)
                    }
                    reuseAddress = true
                    soTimeout = 0
                    Log.d(TAG, "wifiIp :${ipAddress}:${lastPort},socket accept timeout:$0 ms")
                }
                // Each accepted client is passed to processWifiMmSocket, and the loop returns to
                // accept; wifiMmSocket always holds the most recent client.
                while (isActive) {
                    wifiMmSocket = wifiServerSocket!!.accept()
                    processWifiMmSocket(wifiMmSocket!!)
                }
            } catch (e: Exception) {
                Log.e(TAG, "startWifiServer异常: $e")
                val current = wifiServerSocket
                // A newer call has already replaced the shared socket, so this coroutine closes
                // only its own socket and leaves shared state and the view state alone.
                if (current != null && current !== serverSocket) {
                    serverSocket?.close()
                    return@launch
                }
                timeOutJob?.cancel()
                wifiMmSocket?.close()
                wifiServerSocket?.close()
                wifiServerSocket = null
                // Failed is followed by Idle so that observers see the error and the screen can
                // then start again.
                _viewState.emit(FileTransState.Failed(e))
                _viewState.emit(FileTransState.Idle)
            }
        }
    }

    /**
     * Full Wi-Fi reset: lastPort goes back to -1, so the next start binds a newly chosen port
     * instead of the old one.
     */
    fun clearWifiInfo() {
        wifiJob?.cancel()
        wifiMmSocket?.close()
        wifiServerSocket?.close()
        wifiServerSocket = null
        lastPort = -1
        lastIP = ""
    }

    fun initNetWorkListener() {
        NetworkUtils.registerNetworkStatusChangedListener(object : NetworkChangedReceiver.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                Log.d(TAG, "NetworkUtils-onDisconnected 网络断开了")
                // Loss of the network and a confirmed reconnection both drop the server, because
                // the bound address may no longer match; onConnected only logs.
                if (wifiServerType == 1) {
                    clearWifiInfo()
                }
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                Log.d(TAG, "NetworkUtils-onConnected:${networkType?.name}")
            }

            override fun realOnConnected(networkType: NetworkUtils.NetworkType?) {
                Log.d(TAG, "NetworkUtils-realOnConnected:${networkType?.name}")
                if (wifiServerType == 1) {
                    clearWifiInfo()
                }
            }
        })
    }

    fun startBlueServer() {
        Log.d(TAG, "startBlueServer")
        // Guard against a second listener; the catch block nulls the socket before restarting, so
        // the restart passes this check.
        if (bluetoothServerSocket != null) return
        doActionInIO {
            try {
                _viewState.emit(FileTransState.Connecting)
                Log.d(TAG, "startBlueServer-listenUsingInsecureRfcommWithServiceRecord")
                bluetoothServerSocket = bluetoothAdapter.listenUsingInsecureRfcommWithServiceRecord(
                    "ARFileTransfers",
                    DEFAULT_UUID
                )
                while (isActive) {
                    blueMmSocket = bluetoothServerSocket!!.accept(TIME_OUT)
                    Log.d(TAG, "startBlueServer accept blueSocket :" + blueMmSocket?.isConnected)
                    val input = DataInputStream(blueMmSocket!!.inputStream)
                    // One client is served until it disconnects; the socket is then closed and the
                    // outer loop waits for the next client.
                    while (isActive && blueMmSocket!!.isConnected) {
                        SrtTransfersRepo.parseInStream(
                            input, { blueMmSocket?.isConnected == true }
                        ) { _viewState.value = it }
                    }
                    blueMmSocket?.close()
                }
            } catch (e: Exception) {
                Log.e(TAG, "blue 异常: ${e.message}")
                blueMmSocket?.close()
                blueMmSocket = null
                bluetoothServerSocket?.close()
                bluetoothServerSocket = null
                _viewState.emit(FileTransState.Failed(e))
                // Any failure, including the accept timeout, closes everything, reports Failed,
                // then relistens after one second through a fresh startBlueServer call.
                delay(1000)
                startBlueServer()
            }
        }
    }

    fun getArTransfersRecord() =
        DatabaseManager.getDb().teleconferenceRecordDao.getRecordListByType("AR")

    fun getRecordBySessionId(sessionId: String) =
        DatabaseManager.getDb().teleconferenceRecordDao.getRecordBySessionId(sessionId)

    /**
     * The query runs on the IO dispatcher, so the result is delivered with postValue rather than
     * setValue.
     */
    fun getAllData(sessionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            listRecordDetail.postValue(
                DatabaseManager.getDb().recordDetailDao.getRecordSource(sessionId)
            )
        }
    }

    fun upDataRecordById(id: Long, title: String) {
        viewModelScope.launch {
            DatabaseManager.getDb().teleconferenceRecordDao.updateSubheadTitle(id, title)
        }
    }

    fun deleteRecordById(teleconferenceRecord: TeleconferenceRecord) {
        doActionInIO {
            DatabaseManager.getDb().teleconferenceRecordDao.deleteById(teleconferenceRecord.id)
            deleteRecordAudio(teleconferenceRecord)
        }
    }

    /**
     * Deletes the recorded file and, for a pcm file, its wav sibling too: "/x/a.pcm" becomes
     * "/x/a." + "wav" = "/x/a.wav". Missing paths and directories are skipped.
     */
    fun deleteRecordAudio(teleconferenceRecord: TeleconferenceRecord) {
        teleconferenceRecord.filePath?.let {
            File(it).run {
                if (exists() && isFile) delete()
            }
            if (it.endsWith("pcm")) File(it.removeSuffix("pcm") + "wav").run {
                if (exists() && isFile) delete()
            }
        }
    }

    /**
     * Returns a 240x240 QR code bitmap, or null when encoding throws WriterException.
     */
    fun create2DCode(str: String?): Bitmap? {
        try {
            val bitMatrix: BitMatrix = MultiFormatWriter().encode(
                str, BarcodeFormat.QR_CODE,
                240, 240
            )
            val width = bitMatrix.width
            val height = bitMatrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Set modules become opaque black (ARGB 0xFF000000); every other pixel keeps
                    // the array's default 0, which is fully transparent.
                    if (bitMatrix[x, y]) {
                        pixels[y * width + x] = -0x1000000
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(
                width, height, Bitmap.Config.ARGB_8888
            )
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Starts a liveness probe for one client and cancels any earlier one, so only the newest
     * client is probed. The probe waits one second, then tries once per second to send urgent data
     * and to write one byte.
     */
    private fun starConnectCheck(wifiMmSocket: Socket, call: () -> Unit) {
        heartBeatJob?.cancel()
        heartBeatJob = doActionInIO {
            delay(1000)
            while (true) {
                ensureActive()
                val sR = runCatching {
                    wifiMmSocket.sendUrgentData(0xFF)
                    return@runCatching true
                }
                val wR = runCatching {
                    wifiMmSocket.outputStream.write(0x01)
                    return@runCatching true
                }
                Log.d(TAG, "starConnectCheck wifiMmSocket sR:$sR wR:$wR")
                // Only the plain write decides; the urgent-data result is logged but never acted
                // on. A failed write runs call once and ends the loop.
                if (wR.getOrNull() != true) {
                    call()
                    break
                }
                delay(1000)
            }
        }
    }

    /**
     * Reads one client until parseInStream stops, or until the socket is disconnected or closed.
     * It passes parseInStream a liveness predicate, a hook that starts the write probe, and a
     * state sink.
     */
    private fun processWifiMmSocket(wifiMmSocket: Socket) {
        doActionInIO {
            try {
                Log.d(TAG, "processWifiMmSocket  监听到一个客户端${wifiMmSocket} ")
                val input = DataInputStream(wifiMmSocket.inputStream)
                while (isActive && wifiMmSocket.isConnected && !wifiMmSocket.isClosed) {
                    Log.d(TAG, "wifiServerSocket.读取数据,开启死循环,input.read 阻塞,直到读取到数据")
                    SrtTransfersRepo.parseInStream(
                        input, { wifiMmSocket.isConnected && !wifiMmSocket.isClosed },
                        { starConnectCheck(wifiMmSocket) { wifiMmSocket.close() } },
                        { _viewState.value = it }
                    )
                    timeOutJob?.cancel()
                }
                wifiMmSocket.close()
                Log.e(TAG, "processWifiMmSocket wifiMmSocket.close")
            } catch (e: Exception) {
                val state = _viewState.value
                // A read error reaches the UI as Failed only while a transfer is in progress;
                // errors in any other state are only logged.
                Log.e(TAG, "processWifiMmSocket 异常$e;state:$state 当为Transiting时 才提示断开连接")
                runCatching { wifiMmSocket.close() }
                timeOutJob?.cancel()
                if (state == FileTransState.Transiting) {
                    _viewState.emit(FileTransState.Failed(e))
                }
            }
            // Runs after both the normal end and the error path, so a pending timeOutJob never
            // survives a finished client.
            timeOutJob?.cancel()
        }
    }

    /**
     * Releases both servers when the ViewModel is destroyed; clearWifiInfo also cancels the accept
     * coroutine.
     */
    override fun onCleared() {
        super.onCleared()
        clearWifiInfo()
        blueMmSocket?.close()
        bluetoothServerSocket?.close()
    }
}
