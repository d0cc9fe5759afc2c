/*
 * Keeps one RFCOMM link to a Bluetooth device inside a bound service and moves framed commands and
 * responses over it. connect opens the socket and then starts two coroutines: a reader that pulls
 * bytes from the input stream, and a writer that takes SendCommandBean items from a channel, turns
 * them into bytes with CommandProvider and writes them. sendCommand is the entry point for
 * outgoing commands; it only puts them into the channel that the writer drains. processReceiveData
 * splits incoming bytes into frames, keeps an incomplete tail in pendingBytes until the next read,
 * posts call events and hands payloads to PayloadDecode. The connection listener hears about a
 * successful connect and about failures in either connect or the reader.
 */
package com.mirevel.baiguotong.hardpiece.service

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.hardpiece.blueinterface.BluetoothConnectionListener
import com.mirevel.baiguotong.hardpiece.event.PhoneCallEvent
import com.mirevel.baiguotong.twslibrary.config.PayloadDecode
import com.mirevel.baiguotong.twslibrary.config.TwsConfig
import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.enums.ReceiveCommand
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.twslibrary.util.CommandProvider
import com.mirevel.baiguotong.twslibrary.util.HexHelper

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

import org.greenrobot.eventbus.EventBus

@SuppressLint("MissingPermission")
class BluetoothService : Service() {
    /**
     * Coroutines run on the main dispatcher unless switched. The scope is cancelled in onDestroy,
     * which also closes the connected socket.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main)
    private val TAG = "BluetoothService"
    /**
     * Created with the default capacity, so it is a rendezvous channel: a sender suspends until
     * the writer coroutine receives the command.
     */
    private var commandChannel = Channel<SendCommandBean>()
    private val binder = LocalBinder()
    /**
     * Kept only so onDestroy can close the link; the reader and writer get the socket as a
     * parameter instead.
     */
    private var connectedSocket: BluetoothSocket? = null
    /**
     * Holds the bytes left over when the last read ended partway through a frame; the reader puts
     * them in front of the next read.
     */
    private var pendingBytes: ByteArray? = null

    /**
     * Told onConnected after a successful connect, and onDisconnected when connect fails or when
     * the reader's read fails.
     */
    private var connectionListener: BluetoothConnectionListener? = null


    /**
     * Every bind returns the same binder, and clients in the same process reach the service
     * through LocalBinder.getService.
     */
    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Cancelling the scope does not unblock a read that is already waiting on the socket; closing
     * the socket afterwards is what ends that read.
     */
    override fun onDestroy() {
        viewModelScope.cancel()
        try {
            connectedSocket?.close()
        } catch (e: IOException) {
            Log.e(TAG, "onDestroy close error: ${e.message}")
        }
        super.onDestroy()
    }

    inner class LocalBinder : Binder() {
        fun getService(): BluetoothService = this@BluetoothService
    }

    fun setBluetoothConnectionListener(listener: BluetoothConnectionListener) {
        this.connectionListener = listener
    }

    /**
     * socket.connect() blocks the calling thread until the link is up or fails. A null uuid falls
     * back to TwsConfig.SPP.
     */
    fun connect(device: BluetoothDevice, uuid: UUID? = null) {
        var socket: BluetoothSocket? = null
        try {
            Log.e(TAG, "connect device: ${device.name}  uuid is $uuid")
            socket =
                device.createRfcommSocketToServiceRecord(uuid ?: TwsConfig.SPP)
            socket.connect()
            connectedSocket = socket
            // Clears any partial frame from an earlier link so that it is not joined to the new
            // link's first bytes.
            pendingBytes = null
            connectionListener?.onConnected()
            // The reader and the writer both start only after the listener has been told; each
            // runs in its own coroutine, so connect returns right away.
            manageMyConnectedSocket(socket)
            sendCommandSocket(socket)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "connect error: ${e.message}")
            connectionListener?.onDisconnected()
            try {
                socket?.close()
            } catch (e2: IOException) {
                Log.e(TAG, "connect error 2: ${e2.message}")
            }
        }
    }

    /**
     * Runs one writer for the given socket. The writer ends when it cannot get the stream, when
     * the socket is no longer connected, or when a write fails.
     */
    fun sendCommandSocket(
        mmSocket: BluetoothSocket,
    ) {
        viewModelScope.launch {
            var mmOutputStream: OutputStream? = null
            var mmIsRunning = false
            // Getting the stream, waiting on the channel and the blocking write all run on the IO
            // dispatcher rather than on the main thread.
            withContext(Dispatchers.IO) {
                //输出流
                try {
                    mmOutputStream = mmSocket.outputStream
                    mmIsRunning = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    mmOutputStream?.apply {
                        flush()
                        close()
                    }
                    mmIsRunning = false
                }
                if (!mmIsRunning) return@withContext
                if (commandChannel.isClosedForReceive) return@withContext
                // Suspends until sendCommand delivers a command.
                var sendCommandBean = commandChannel.receive()
                while (true) {
                    val sendCommandBytes = CommandProvider.selectCommand(sendCommandBean)
                    //向设备发送命令
                    Log.d(
                        TAG, "sendCommandSocket: $sendCommandBean ${
                            HexHelper.formatHexString(
                                sendCommandBytes,
                                true
                            )
                        }"
                    )

                    // When the socket is not connected, the command has already been taken
                    // from the channel, so it is handed back for the next writer and this writer ends.
                    if (!mmSocket.isConnected || mmOutputStream == null) {
                        commandChannel.send(sendCommandBean)
                        return@withContext
                    }
                    try {

                        if (mmSocket.isConnected && mmOutputStream != null) {
                            Log.d("断开重新连接--->", "Socket在连接状态")
                            mmOutputStream?.write(sendCommandBytes)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "sendCommandSocket: ${e.message}")

                        // A write failure closes the stream and ends only the writer. The listener
                        // is not told here; the reader reports the dropped link.
                        try {
                            mmOutputStream?.apply {
                                flush()
                                close()
                            }
                        } catch (e2: IOException) {
                            Log.e(TAG, "sendCommandSocket close: ${e2.message}")
                        }
                        mmIsRunning = false
                        return@withContext
                    }
                    if (!mmIsRunning) return@withContext
                    if (commandChannel.isClosedForReceive) return@withContext
                    sendCommandBean = commandChannel.receive()


                }
            }

        }
    }

    //管理连接的socket
    private fun manageMyConnectedSocket(mmSocket: BluetoothSocket) {
        // The inner launch uses viewModelScope itself, so it is not a child of this outer
        // coroutine; it is cancelled together with the scope.
        viewModelScope.launch {

            var mmInputStream: InputStream? = null
            var mmIsRunning = false
            viewModelScope.launch(Dispatchers.IO) {
                //输入流
                try {
                    mmInputStream = mmSocket.inputStream
                    mmIsRunning = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    mmInputStream?.close()
                    mmIsRunning = false
                }

                // 4096 bytes is the most one read can take. Larger bursts arrive over several
                // reads.
                val buffer = ByteArray(4096)
                while (mmIsRunning) {
                    var numBytes: Int
                    try {
                        // read() blocks until data arrives. When the stream closes it returns -1,
                        // which is handled as a failed read: a disconnect.
                        numBytes = mmInputStream?.read(buffer)!!; //阻塞
                        if (numBytes < 0) throw IOException("end of stream")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "manageMyConnectedSocket: ${e.message}")
                        // A read failure reports a dropped link after
                        // connecting.
                        connectionListener?.onDisconnected()
                        mmInputStream?.close()
                        mmInputStream = null
                        mmIsRunning = false
                        break
                    }
                    // A read of zero bytes is skipped and the loop reads again.
                    if (numBytes > 0) {
                        val h4Bytes = ByteArray(numBytes)
                        System.arraycopy(buffer, 0, h4Bytes, 0, numBytes)
                        // Pending bytes are taken and cleared before parsing, so that
                        // processReceiveData can store a new leftover for the next read.
                        val pending = pendingBytes
                        pendingBytes = null
                        processReceiveData(if (pending != null) pending + h4Bytes else h4Bytes)
                    }
                }
            }
        }
    }


    //处理返回值
    private fun processReceiveData(h4Bytes: ByteArray) {
        // Four bytes are the smallest amount that holds both the length bytes and the command id,
        // so a shorter buffer waits for more data.
        if (h4Bytes.size < 4) {
            Log.e(TAG, "processReceiveData: packet too short ${h4Bytes.size}")
            pendingBytes = h4Bytes
            return
        }
        // Bytes 2 and 3 are read as a big-endian 16-bit value; despite its name, this value is the
        // command id.
        var cmdLength = (h4Bytes[2].toInt() and 0xFF) shl 8
        cmdLength = cmdLength or (h4Bytes[3].toInt() and 0xFF)
        var isResponse = false
        // The high bit of byte 2 marks a response, and a response carries an extra result byte at
        // index 4.
        if (h4Bytes[2].toInt() and 0x80 != 0) {
            isResponse = true
        }
        if (isResponse && h4Bytes.size < 5) {
            Log.e(TAG, "processReceiveData: response packet too short ${h4Bytes.size}")
            pendingBytes = h4Bytes
            return
        }
        // Integer.toHexString gives no leading zeros, so id 0x0012 becomes "0x12"; the comparisons
        // below build their strings the same way.
        var commandID = "0x" + Integer.toHexString(cmdLength)
        Log.e(
            TAG,
            "processReceiveData:  dataLength is ${h4Bytes.size}  $commandID  isResponse -> $isResponse  ${
                HexHelper.formatHexString(
                    h4Bytes,
                    true
                )
            }"
        )

        val contentIndex: Int
        var respCode: Boolean? = null
        if (isResponse) {
            contentIndex = 5
            // respCode is true only when the result byte is zero.
            respCode = h4Bytes[4].toInt() == 0
            commandID = "0x" + Integer.toHexString(cmdLength and 0x7fff)
            Log.e(TAG, "processReceiveData respCode: ${h4Bytes[4].toInt()} $commandID")
            cmdLength = cmdLength and 0x7fff
        } else {
            contentIndex = 4
        }
        // Byte 1 is read unsigned, and 256 is added when byte 0 equals 102. The result is the
        // length of the whole frame, header included.
        var lengthNoPayload: Int = h4Bytes[1].toUByte().toInt()
        if (h4Bytes[0].toInt() == 102) {
            lengthNoPayload += 256
        }
        // Example: bytes 00 08 80 12 00 0A 0B 0C give id 0x8012, which is a response, so the
        // command becomes 0x12 and respCode is true; the frame length is 8, the payload starts at
        // 5, dataLength is 3 and the payload is 0A 0B 0C.
        val dataLength = lengthNoPayload - contentIndex
        // This rejects frames whose length is shorter than their own header. A frame longer than
        // what one read delivered is kept and joined with the next read.
        if (dataLength < 0 || lengthNoPayload > h4Bytes.size) {
            Log.e(
                TAG,
                "processReceiveData: invalid length $lengthNoPayload for packet size ${h4Bytes.size}"
            )
            // A frame that is valid but only partly received is saved; a frame with a negative
            // payload length is not saved.
            if (dataLength >= 0) pendingBytes = h4Bytes
            return
        }
        Log.e(
            TAG,
            "processReceiveData: commandId is ${Integer.toHexString(cmdLength)}  dataLength is ${h4Bytes.size} payloadLength $dataLength"
        )
        val payload = ByteArray(dataLength)
        System.arraycopy(h4Bytes, contentIndex, payload, 0, dataLength)
        // Non-audio frames are decoded and can trigger call events; audio frames go to the else
        // branch.
        if (!isAudioData(cmdLength)) {
        // A stop marker for call audio is consumed here without decoding; any further frames in
        // the same read are still parsed.
        if (cmdLength == SendCommand.CALL_AUDIO_DATA_STOP.value){
            if (h4Bytes.size > lengthNoPayload) {
                processReceiveData(h4Bytes.copyOfRange(lengthNoPayload, h4Bytes.size))
            }
            return
        }
        Log.e(TAG, "processReceiveData: normal commandId is  $cmdLength")
            // Only this path runs the payload through parsePayload; the audio path passes the raw
            // payload on.
            val body = PayloadDecode.parsePayload(payload)

            Log.d(
                TAG, "processReceiveData: " + commandID + " " + body.size + " --- " + (h4Bytes.size)
                        + " " + dataLength + " " + contentIndex
            )
            //处理电话,麦克风,tts
            //接听电话
            Log.d("---processReceiveData---:", " " + commandID)
            // The call-connected event is posted only when the stored "isAsr" flag is false.
            if (commandID == "0x" + ReceiveCommand.CALL_CONNECTED.value.toString(16)) {

                Log.d("电话的命令------>", "CCC-->${commandID}-->${MMKVPreferencesUtils.getBoolean("isAsr")}")

                if (!MMKVPreferencesUtils.getBoolean("isAsr")) {
                    EventBus.getDefault().post(
                        PhoneCallEvent(
                            true
                        )
                    )
                }


            }

            //挂电话
            else if (commandID == "0x6011" || commandID == "0x6006") {

                // For ids 0x6011 and 0x6006, the hang-up event is posted whatever the "isAsr" flag
                // says.
                Log.d("电话的命令------>", "DDD-->${commandID}-->${MMKVPreferencesUtils.getBoolean("isAsr")}")

                    EventBus.getDefault().post(
                        PhoneCallEvent(
                            false
                        )
                    )

            }
            // Both decode overloads run for every non-audio frame: one gets the parsed body and
            // its length, the other gets the response result and the raw payload.
            PayloadDecode.decode(cmdLength, dataLength, body)
            PayloadDecode.decode(cmdLength, respCode, payload)


            // Bytes past this frame's length belong to the next frame and are parsed recursively,
            // so several frames from one read are handled in order.
            if (h4Bytes.size > lengthNoPayload) {
                val remainLength = h4Bytes.size - lengthNoPayload
                val remainData = ByteArray(remainLength)
                System.arraycopy(h4Bytes, lengthNoPayload, remainData, 0, remainLength)
                processReceiveData(remainData)
            }
        } else {
            // Audio frames post no events and are passed on without parsePayload; any bytes after
            // them are parsed the same way.
            PayloadDecode.decodeAudioData(cmdLength, payload)
            if (h4Bytes.size > lengthNoPayload) {
                val remainLength = h4Bytes.size - lengthNoPayload
                val remainData = ByteArray(remainLength)
                System.arraycopy(h4Bytes, lengthNoPayload, remainData, 0, remainLength)
                processReceiveData(remainData)
            }
        }
    }

    /**
     * Checks the command id after the response bit has been removed, against the three audio ids.
     */
    private fun isAudioData(commandId: Int): Boolean {
        return commandId == ReceiveCommand.CALL_AUDIO_DATA.value || commandId == ReceiveCommand.MUSIC_AUDIO_DATA.value || commandId == ReceiveCommand.MIC_AUDIO_DATA.value
    }

    /**
     * Returns at once; the launched coroutine stays suspended until a writer receives the command,
     * so nothing is sent before connect has started a writer.
     */
    fun sendCommand(command: SendCommandBean) {
        viewModelScope.launch {
            Log.d(TAG, "sendCommand: $command")
            commandChannel.send(command)
        }
    }
}
