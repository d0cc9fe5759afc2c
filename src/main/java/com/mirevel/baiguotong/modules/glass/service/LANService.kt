/*
 * Keeps a TCP link from the phone to a device found on the local network, and streams files to it
 * in a small type-length-value protocol. On creation the service starts DNS-SD discovery. A match
 * on the expected service name is resolved and a socket is opened, after which three coroutines
 * read frames, drain a send channel and send heartbeats. Files arrive as EventBus events and go
 * out as a descriptor frame followed by a raw file frame. Socket writes take the service's own
 * lock so frames do not interleave, and destruction sends a close frame, closes the socket and
 * cancels the shared scope.
 */
package com.mirevel.baiguotong.modules.glass.service

import android.app.Service
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.IBinder
import android.util.Log

import com.google.gson.Gson
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper

import common.velmevel.translate.result.BaseResult

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.Socket
import java.nio.ByteBuffer
import kotlin.concurrent.thread

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LANService : Service() {
    internal val TAG = javaClass.simpleName
    /**
     * Lazy because getSystemService needs the service's context, which exists only once the
     * service is attached, so the first use comes in onCreate.
     */
    private val nsdManager by lazy {
        getSystemService(NSD_SERVICE) as NsdManager
    }
    /**
     * Shared by the reader, writer and heartbeat coroutines, file sends and onDestroy. It is
     * replaced whenever a service is resolved, and each loop reads it afresh through checkSocket.
     */
    internal var clientSocket: Socket? = null

    private val mServiceType = "_http._tcp."
    private val mServiceName = "ITourNsdService"

    private var wssClient: WssClient? = null
    private val job: CompletableJob = Job()

    /**
     * All coroutines run on IO under one job, so the single cancel in onDestroy stops every loop
     * and pending send.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        // Matches arrive in discoveryListener, and discovery keeps running until a match is found
        // or the service is destroyed.
        nsdManager.discoverServices(mServiceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
    }

    /**
     * Blocks until connected or throws, so it must run off the main thread, as onServiceResolved
     * does from the IO scope. The new socket also becomes clientSocket, the one every loop then
     * uses.
     */
    fun connectToServer(serverAddress: InetAddress, serverPort: Int): Socket {
        clientSocket = Socket(serverAddress, serverPort)
        Log.e(TAG, "connectToServer: ${clientSocket!!.isConnected}")
        Log.e(TAG, "connectToServer: $serverAddress $serverPort")
        return clientSocket!!
    }

    //定义私有的通讯协议
//tlv字段 t 1b,长度l 4b,数据v size_bytes

    //事件类型 2
    //接受到 json string --> FileDescriptor: 准备接收文件，名字和文件长度，ulid
    //事件类型 3
    //接受到 组好的file
    //事件类型 4
    //close

    private fun onBaseResult(baseResult: BaseResult) {
        Log.d(TAG, "onBaseResult: $baseResult")
    }

    /**
     * Loops because read may return fewer bytes than asked: for length 10000 it reads at most
     * 4096, 4096 and 1808 bytes. A negative length or an early end of stream gives null, and
     * length 0 gives an empty array without reading.
     */
    private fun readNBytes(inputStream: InputStream, length: Int, maxChunkSize: Int = 4096): ByteArray? {
        if (length < 0) {
            return null
        }
        val chunk = ByteArray(minOf(maxChunkSize, length))
        val result = ByteArrayOutputStream(chunk.size)
        var bytesReadTotal = 0

        while (bytesReadTotal < length) {
            val bytesToRead = minOf(chunk.size, length - bytesReadTotal)
            val bytesRead = inputStream.read(chunk, 0, bytesToRead)

            if (bytesRead == -1) {
                // End of stream reached before fully reading all bytes
                return null
            }

            result.write(chunk, 0, bytesRead)
            bytesReadTotal += bytesRead
        }

        return result.toByteArray()
    }

    private fun checkSocket(): Boolean {
        // isConnected stays true after a socket is closed, so isClosed is checked too.
        return clientSocket?.isConnected == true && clientSocket?.isClosed == false
    }

    /**
     * Rendezvous: a sender suspends until the writer coroutine takes the frame.
     */
    private val messageChannel = Channel<ByteArray>(capacity = Channel.RENDEZVOUS)

    internal fun handlerMessage() {

        coroutineScope.launch(Dispatchers.IO) {
            // Each frame is one type byte, a big-endian four-byte length and that many payload
            // bytes, so bytes 00 00 01 00 give length 256. Any end of stream or error ends only
            // this reader loop, not the writer or heartbeat.
            while (isActive && checkSocket()) {
                try {
                    val inputStream = clientSocket?.getInputStream() ?: break
                    val headData = readNBytes(inputStream, 1) ?: break
                    val type = headData[0]
                    val contentLengthByte = readNBytes(inputStream, 4) ?: break
                    val contentLength = ByteBuffer.wrap(contentLengthByte).int
                    val contentData = readNBytes(inputStream, contentLength) ?: break
                    Log.d(TAG, "handlerMessage: ${type.toInt()} $contentLength $contentData")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "handlerMessage receive error: ${e.message}")
                    break
                }
            }
        }

        coroutineScope.launch(Dispatchers.IO) {
            // The stream is taken once, from the socket current when the loop starts. Unlike the
            // reader, this loop logs an error and goes on.
            val outputStream =  clientSocket?.getOutputStream()
            while (isActive && checkSocket()) {
                try {
                    val sendData = messageChannel.receive()
                    outputStream?.write(sendData)
                    outputStream?.flush()

                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "handlerMessage: ${e.message}")
                }
            }
        }

        coroutineScope.launch(Dispatchers.IO) {
            while (isActive && checkSocket()) {
                try {
                    val socketOutputStream =  clientSocket?.getOutputStream()
                    socketOutputStream?.let { sendHeartbeat(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "handlerMessage sendHeartbeat error: ${e.message}")
                }
                // The first heartbeat goes out right after connecting; the delay follows each
                // attempt, failed or not.
                delay(HEARTBEAT_INTERVAL)
            }
        }

    }

    companion object {
        private const val HEARTBEAT_INTERVAL = 15 * 1000L // 15 seconds
    }

    // A heartbeat holds the service's lock, as a file transfer does, so it never lands inside a file.
    private fun sendHeartbeat(socketOutputStream: OutputStream) = synchronized(this) {
        socketOutputStream.write(byteArrayOf(1, 0, 0, 0, 0))
        socketOutputStream.flush()
        Log.d(TAG, "sendHeartbeat: ")
    }

    /**
     * Builds one frame: type 2 with "abc" gives 2, 0, 0, 0, 3, then the three bytes. The length
     * counts UTF-8 bytes, not characters.
     */
    internal fun createMessage(msgType: Byte, msgData: String): ByteArray {
        val data = msgData.toByteArray()
        val length = data.size
        val buffer = ByteBuffer.allocate(1 + Int.SIZE_BYTES + length)
        buffer.put(msgType)
        buffer.putInt(length)
        buffer.put(data)
        return buffer.array()
    }

    var gson = Gson()

    @Subscribe
    fun onFileDescriptor(f: FileDescriptor) {
        coroutineScope.launch {
            // The lock is named on the service because this inside the lambda is the coroutine
            // scope. Holding it across both frames keeps heartbeats and other sends from landing
            // between them.
            try { withContext(Dispatchers.IO) { synchronized(this@LANService) {
                val fileDescriptorString = gson.toJson(f)
                val socketOutputStream =  clientSocket?.getOutputStream()

                socketOutputStream?.write(createMessage(2, fileDescriptorString))
                socketOutputStream?.flush()

                val filePath = f.path
                val file = File(filePath)
                // If the file cannot be opened, the exception is caught below after the type 2
                // frame has already gone out. With no socket, every write is skipped yet the file
                // is still read through.
                file.inputStream().use { inputStream ->
                    val buffer = ByteArray(4096)

                    // Type 3 header whose length comes from the descriptor, not counted from the
                    // file, so the peer relies on the two agreeing to find the next frame.
                    val fileInfoBuffer = ByteBuffer.allocate(0x5)
                    fileInfoBuffer.put(0x3)
                    fileInfoBuffer.putInt(f.fileLength.toInt())
                    socketOutputStream?.write(fileInfoBuffer.array())
                    var bytes = 0
                    while (inputStream.read(buffer).also { bytes = it } != -1) {
                        socketOutputStream?.write(buffer, 0, bytes)
                    }

                    socketOutputStream?.flush()
                }
            } } } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "onFileDescriptor: ${e.message}")
            }

        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        wssClient?.release()
        // The peer is told the link closes, then the socket is closed, off the main thread as sockets need.
        val closeMessage = createMessage(4, "s")
        // Taken now, so the thread closes the socket that is current at destruction.
        val socket = clientSocket
        thread {
            try {
                socket?.use { synchronized(this@LANService) { it.getOutputStream().run { write(closeMessage); flush() } } }
            } catch (e: Exception) {
                Log.e(TAG, "onDestroy: ${e.message}")
            }
        }
        wssClient = null
        // Discovery has already stopped itself if the glasses' service was found, and stopping it
        // again throws, as the listener is no longer registered.
        try {
            nsdManager.stopServiceDiscovery(discoveryListener)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        EventBus.getDefault().unregister(this@LANService)
        // Cancelling ends the loops at their next check or suspension, and a reader blocked in
        // read returns once the socket above is closed.
        coroutineScope.cancel()
    }

    private val discoveryListener = object : NsdManager.DiscoveryListener {
        override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
            Log.e(TAG, "onStartDiscoveryFailed: $serviceType $errorCode")
        }

        override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
            Log.e(TAG, "onStopDiscoveryFailed: $serviceType $errorCode")
        }

        override fun onDiscoveryStarted(serviceType: String?) {
            Log.e(TAG, "onDiscoveryStarted: $serviceType")
        }

        override fun onDiscoveryStopped(serviceType: String?) {
            Log.d(TAG, "onDiscoveryStopped: $serviceType")
        }

        override fun onServiceFound(serviceInfo: NsdServiceInfo?) {
            //  应用程序应该只与nsdservicefinfo实例实际与“解析”成功相关的onservicefound（nsdservicefinfo）回调。如果应用程序的目标是使用 resolveservice（nsdservicefinfo, nsdmanager.resolvelistener）后来。在解析被调用之前，服务仍然是对 Android 网络堆栈未知的 nsdservicefinfo 实例，并且可以表示与 onservicefound 回调相同的服务的不同实例。
            Log.d(TAG, "onServiceFound: $serviceInfo")
            // Only the service named mServiceName followed by MQTTHelper.uid is taken. Discovery
            // stops once it is found, so later matches are not seen.
            if (serviceInfo?.serviceType == mServiceType && serviceInfo.serviceName == mServiceName + MQTTHelper.uid) {
                nsdManager.resolveService(serviceInfo, resolveListener)
                nsdManager.stopServiceDiscovery(this)

            }
        }

        override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
            Log.e(TAG, "onServiceLost: $serviceInfo")
        }
    }

    val resolveListener: NsdManager.ResolveListener = object : NsdManager.ResolveListener {
        override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
            Log.e(TAG, "onResolveFailed: $serviceInfo $errorCode")
        }

        override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {

            Log.e(TAG, "onServiceResolved: $serviceInfo")
            if (serviceInfo == null) return

            coroutineScope.launch {
                try {
                    // Any earlier socket is closed before the new one replaces it. handlerMessage
                    // starts its loops only on a connected socket, and a failed connect is logged
                    // with clientSocket left null.
                    clientSocket?.close()
                    clientSocket = null
                    val socket = connectToServer(serviceInfo.host, serviceInfo.port)
                    if (socket.isConnected) {
                        handlerMessage()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "onServiceResolved: ${e.message}")
                }
            }
        }
    }
}
