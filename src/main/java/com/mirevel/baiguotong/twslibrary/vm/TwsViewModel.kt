/*
 * Holds the Bluetooth link to the earphones and builds the feature menus shown for them. connect
 * opens an RFCOMM socket on an IO coroutine and, once it is connected, starts a read loop. The
 * loop copies each read out of a shared buffer and hands it to processReceiveData, which splits
 * the byte stream into frames and keeps any incomplete tail in pendingData for the next read. Each
 * decoded frame goes to PayloadDecode, and some command ids also post phone or music events on
 * EventBus. Outgoing commands go from sendCommand to the socket's output stream, and connection
 * progress is published through connectState.
 */
package com.mirevel.baiguotong.twslibrary.vm

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.hardpiece.event.PhoneCallEvent
import com.mirevel.baiguotong.hardpiece.event.PhoneMusicEvent
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.me.bean.MyItemEnum
import com.mirevel.baiguotong.modules.me.bean.MyItemText
import com.mirevel.baiguotong.twslibrary.config.PayloadDecode
import com.mirevel.baiguotong.twslibrary.config.TwsConfig
import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.enums.ReceiveCommand
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.twslibrary.util.CommandProvider
import com.mirevel.baiguotong.twslibrary.util.HexHelper
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TwsViewModel : BaseViewModel() {
    private val _connectState = MutableLiveData(0) //无连接：0；连接中：1；已连接：2；连接失败：-1

    /**
     * Besides the values listed above, -2 is posted when the read loop ends or when a send finds
     * no connected socket or fails; updateState can post any value.
     */
    val connectState: LiveData<Int> get() = _connectState
    internal val unBind = MutableLiveData<Any>()
    internal val unBindResult = MutableLiveData<Any>()
    var isTransference = MutableLiveData<Boolean>()
    var twsBindData = MutableLiveData<Int>()
    //获取绑定配对
    fun getTwsBind(leftSn: String, rightSn: String) {
        // getTwsBind, unBind and unBindResult each run their closure object as the coroutine body
        // in viewModelScope, so that work is cancelled when the view model is cleared.
        viewModelScope.launch(block = TwsViewModelGetTwsBindClosure(leftSn, rightSn, this))
    }

    //解绑
    fun unBind(sn: String) {
        viewModelScope.launch(block = TwsViewModelUnBindClosure(sn, this))
    }

    //解绑回执
    fun unBindResult(sn: String, uid: String, result: Boolean) {
        viewModelScope.launch(block = TwsViewModelUnBindResultClosure(sn, uid, result, this))
    }


    /**
     * Builds a new list on every call; the entries and their order depend only on type, and
     * connection checks only pick the icons.
     */
    fun getBoyList(type: Int): MutableList<MyItemText> {
        val list = mutableListOf<MyItemText>()
        Log.d("设备连接状态-->", "isTwsHard() === ${Condition.isTwsHard()}"
                +";;;isConnectBluetooth() === ${Condition.isConnectBluetooth()}")
        when (type) {
            // Type 0 gives nine entries in a fixed order. Only the icons differ between the paired
            // branch, chosen by Condition.isTwsConnectPari, and the unpaired one, and the history
            // entry uses the same icon in both.
            0 ->
                if (Condition.isTwsConnectPari()) {
                    list.add(
                        MyItemText(
                            MyItemEnum.ONLINE_SIMULTANEOUS_INTERPRETING,
                            R.drawable.icon_connect_online_transfer,
                            R.string.现场同传,
                            subTextRs = R.string.现场同传小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.FACE_TO_FACE_DIALOGUE,
                            R.drawable.icon_connect_opposite,
                            R.string.面对面对话,
                            subTextRs = R.string.面对面对话小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.TELEPHONE_INTERPRETING,
                            R.drawable.icon_connect_phone,
                            R.string.VOIP电话翻译,
                            subTextRs = R.string.VOIP电话翻译小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.CROSS_APP,
                            R.drawable.icon_connect_spanapp,
                            R.string.影音同传,
                            subTextRs = R.string.影音同传小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.SYSTEM_CALL,
                            R.drawable.icon_connect_phones,
                            R.string.系统通话翻译,
                            subTextRs = R.string.系统通话翻译小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.OFFLINE_FUNCTIONALITY,
                            R.drawable.icon_connect_offline,
                            R.string.离线功能
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.Dual_Earphone_ConversationPro,
                            R.drawable.head_headset_add,
                            R.string.双耳机对话
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.HEADPHONE_UPGRADE,
                            R.drawable.icon_tws_update,
                            R.string.耳机升级
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.TWS_HEADSET_HISTORY,
                            R.drawable.icon_connect_history,
                            R.string.历史记录
                        )
                    )
                } else {
                    list.add(
                        MyItemText(
                            MyItemEnum.ONLINE_SIMULTANEOUS_INTERPRETING,
                            R.drawable.icon_no_connect_online_transfer,
                            R.string.现场同传,
                            subTextRs = R.string.现场同传小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.FACE_TO_FACE_DIALOGUE,
                            R.drawable.icon_no_connect_opposite,
                            R.string.面对面对话,
                            subTextRs = R.string.面对面对话小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.TELEPHONE_INTERPRETING,
                            R.drawable.icon_no_connect_phone,
                            R.string.VOIP电话翻译,
                            subTextRs = R.string.VOIP电话翻译小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.CROSS_APP,
                            R.drawable.icon_no_connect_spanapp,
                            R.string.影音同传,
                            subTextRs = R.string.影音同传小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.SYSTEM_CALL,
                            R.drawable.icon_no_connect_phones,
                            R.string.系统通话翻译,
                            subTextRs = R.string.系统通话翻译小标题
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.OFFLINE_FUNCTIONALITY,
                            R.drawable.icon_no_connect_offline,
                            R.string.离线功能
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.Dual_Earphone_ConversationPro,
                            R.drawable.head_headset,
                            R.string.双耳机对话
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.HEADPHONE_UPGRADE,
                            R.drawable.icon_tws_no_update,
                            R.string.耳机升级
                        )
                    )
                    list.add(
                        MyItemText(
                            MyItemEnum.TWS_HEADSET_HISTORY,
                            R.drawable.icon_connect_history,
                            R.string.历史记录
                        )
                    )
                }

            // Type 1 gives eight offline entries, and each icon is picked by its own call to
            // Condition.isPariHeadset.
            1 -> {
                Log.d("itour19", Condition.isPariHeadset().toString())
                list.add(
                    MyItemText(
                        MyItemEnum.Offline_Simultaneous_Interpreting,
                        if (Condition.isPariHeadset()) R.drawable.icon_connect_offline_transfer else R.drawable.icon_no_connect_offline_transfer,
                        R.string.离线同传
                    )
                )
                list.add(
                    MyItemText(
                        MyItemEnum.OFFLINE_CONVERSATION,
                        if (Condition.isPariHeadset()) R.drawable.icon_connect_offline_dialogue else R.drawable.icon_no_connect_offline_dialogue,
                        R.string.离线对话
                    )
                )
                list.add(
                    MyItemText(
                        MyItemEnum.OFFLINE_PHOTOGRAPHY,
                        if (Condition.isPariHeadset()) R.drawable.icon_connect_online_photograph else R.drawable.icon_no_connect_online_photograph,
                        R.string.离线拍照
                    )
                )
                list.add(
                    MyItemText(
                        MyItemEnum.OFFLINE_TEXT_TRANSLATION,
                        if (Condition.isPariHeadset()) R.drawable.icon_connect_online_text_translation else R.drawable.icon_no_connect_online_text_translation,
                        R.string.离线文本翻译
                    )
                )
                list.add(
                    MyItemText(
                        MyItemEnum.OFFLINE_SPEECH_RECOGNITION,
                        if (Condition.isPariHeadset()) R.drawable.icon_connect_online_speech_recognition else R.drawable.icon_no_connect_online_speech_recognition,
                        R.string.离线语音识别
                    )
                )
                list.add(
                    MyItemText(
                        MyItemEnum.Dual_Earphone_Conversation,
                        if (Condition.isPariHeadset()) R.drawable.head_headset_add else R.drawable.head_headset,
                        R.string.双耳机对话
                    )
                )
                list.add(
                    MyItemText(
                        MyItemEnum.Offline_Translation_Package_Download,
                        if (Condition.isPariHeadset()) R.drawable.icon_connect_online_download else R.drawable.icon_no_connect_online_download,
                        R.string.耳机离线翻译包下载
                    )
                )
                list.add(
                    MyItemText(
                        MyItemEnum.HEADSET_HISTORY,
                        if (Condition.isPariHeadset()) R.drawable.icon_connect_history else R.drawable.icon_no_connect_history,
                        R.string.历史记录
                    )
                )
            }
            // Type 2 gives two entries with fixed icons, whatever the connection state.
            2 -> {
                list.add(
                    MyItemText(
                        MyItemEnum.SCAN_CODE,
                        R.drawable.icon_connect_scancode,
                        R.string.二维码登录
                    )
                )
                list.add(
                    MyItemText(
                        MyItemEnum.AR_File_Transfers,
                        R.drawable.ic_ar,
                        R.string.AR眼镜文件传输
                    )
                )
            }
        }
        // Any type other than 0, 1 or 2 returns an empty list.
        return list

    }

    /**
     * One shared connection. connect reuses it while it is connected, and disConnect or a failed
     * connect sets it back to null.
     */
    var socket: BluetoothSocket? = null
    /**
     * Every read reuses this buffer; the loop copies the read bytes out before parsing, so parsed
     * frames never share it.
     */
    val buffer = ByteArray(4096)
    /**
     * Set to 0 by a successful connect and by disConnect.
     */
    var connectCount = 0
    /**
     * Set to the device passed to connect before the socket is opened; it is not cleared on
     * failure or on disconnect.
     */
    var devices: BluetoothDevice? = null
    /**
     * Bytes of an incomplete frame kept from the last read. The read loop joins them in front of
     * the next read, and processReceiveData stores them whenever its data is too short.
     */
    private var pendingData: ByteArray? = null

    /**
     * Runs on Dispatchers.IO because socket.connect blocks; uuid defaults to TwsConfig.SPP.
     */
    fun connect(device: BluetoothDevice,uuid: UUID? = null){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the current socket is already connected, the code posts 2 again and returns,
                // leaving devices unchanged.
                if (socket != null && socket!!.isConnected){
                    Log.e(TAG,"---socket是连接状态的---")
                    _connectState.postValue(2)
                    return@launch
                }
                devices = device
                socket = device.createRfcommSocketToServiceRecord(uuid ?: TwsConfig.SPP)
                // 1 is posted before the blocking connect call, so observers see the connecting
                // state while it waits.
                _connectState.postValue(1)
                Log.e(TAG,"---开始连接 ---" + device.name+";;"+device.address)
                socket?.connect()
                Log.e(TAG,"---连接成功---")
                if (socket != null && socket!!.isConnected){
                    Log.e(TAG,"======connect  连接成功A======")
                    connectCount = 0
                    // The read loop is started before 2 is posted, so data can arrive while
                    // observers are still learning that the link is up.
                    if (socket != null){
                        Log.e(TAG,"connect---接收消息 manageMyConnectedSocket A")
                        manageMyConnectedSocket()
                    }
                    _connectState.postValue(2)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG,"---失败了---AA" + "connect error: ${e.message}")
                // Any failure, such as a refused or timed-out connect, closes the half-open socket
                // and ignores errors from that close. The socket is then cleared and -1 is posted.
                runCatching { socket?.close() }
                socket = null
                _connectState.postValue(-1)
            }
        }
    }


    //断开连接
    fun disConnect() {
        // Closing the socket makes a read blocked in the read loop throw, so that loop ends and
        // posts -2; disConnect itself posts no state.
        socket?.close()
        Log.e(TAG,"关闭了")
        socket = null
        connectCount = 0
    }

    /**
     * 监听数据返回
     */
    private fun manageMyConnectedSocket() {
        // One coroutine reads for the life of the socket, so frames are parsed in the order they
        // arrive.
        viewModelScope.launch(Dispatchers.IO) {
            socket?.apply {
                try {
                    val inputStream = this.inputStream
                    // Drops any fragment left from an earlier connection so it is not joined to
                    // the new stream.
                    pendingData = null
                    while (true) {
                        val bytes = inputStream.read(buffer)
                        // A read of 0 bytes is ignored. A read of -1 at end of stream ends the
                        // loop and posts -2.
                        if (bytes < 0) throw IOException("end of stream")
                        if (bytes > 0) {
                            val receiveBuff = ByteArray(bytes)
                            System.arraycopy(buffer, 0, receiveBuff, 0, bytes)
                            // The saved fragment is taken and cleared before parsing, because
                            // processReceiveData stores it again if the joined bytes still do not
                            // hold a whole frame. For example, a 3-byte fragment plus a 10-byte
                            // read is parsed as 13 bytes.
                            val pending = pendingData
                            pendingData = null
                            processReceiveData(if (pending != null) pending + receiveBuff else receiveBuff)
                        }
                    }
                } catch (e: Throwable) {
                    // Any exception that escapes, including end of stream, ends the loop and posts
                    // -2; the socket is not closed here.
                    e.printStackTrace()
                    Log.e(TAG, "manageMyConnectedSocket: ${e.message}")
                    _connectState.postValue(-2)
                }
            }
        }
    }

    private fun sendCommandSocket(commandBean: SendCommandBean) {
        viewModelScope.launch(Dispatchers.IO) {
            var outputStream: OutputStream? = null
            kotlin.runCatching {
                // With no connected socket the command is dropped and -2 is posted.
                if (socket != null && socket!!.isConnected) {
                    outputStream = socket?.outputStream
                    val selectCommand = CommandProvider.selectCommand(commandBean)
                    outputStream?.write(selectCommand)
                }else{
                    _connectState.postValue(-2)
                }
            }.onFailure {
                // On a write failure the stream is flushed and closed, and then -2 is posted.
                it.printStackTrace()
                outputStream?.flush()
                outputStream?.close()
                outputStream = null
                _connectState.postValue(-2)
            }
        }
    }

    /**
     * Parses one or more frames from the front of data. Byte 1 gives the frame's total length
     * including the header, and bytes 2 and 3 hold the command id. The top bit of the id marks a
     * response, which carries a status byte at index 4, where 0 means success. After a frame is
     * handled, any bytes past its end are parsed recursively.
     */
    private fun processReceiveData(data: ByteArray) {
        try {
            // A frame needs 4 header bytes, or 5 for a response, and shorter data is stored in
            // pendingData to be joined with the next read.
            if (data.size < 4 || ((data[2].toInt() and 0x80) != 0 && data.size < 5)) {
                pendingData = data
                return
            }
            // Example: bytes 00 08 92 34 00 a b c give commandId 0x9234, so isResponse is true.
            // The header is 5 bytes, success is true, the id becomes 0x1234, index is 8 and the
            // payload is the 3 bytes a b c.
            val commandId = ((data[2].toInt() and 0xFF) shl 8) or (data[3].toInt() and 0xFF)
            val isResponse = (data[2].toInt() and 0x80) != 0
            var commandIdHex = "0x${Integer.toHexString(commandId)}"


            Log.e(
                TAG,
                "processReceiveData:  dataLength is ${data.size}  $commandIdHex  isResponse -> $isResponse  " + HexHelper.formatHexString(
                    data,
                    true
                )
            )
            var length = if (isResponse) 5 else 4
            val success = if (isResponse) {
                data[4].toInt() == 0
            } else null
            // Masking off the response bit gives a response the same id as its request, and
            // commandIdHex is rebuilt to match.
            val actualCommandId = if (isResponse) commandId and 0x7FFF else commandId
            if (isResponse) commandIdHex = "0x${Integer.toHexString(actualCommandId)}"

            // When byte 0 is 0x66 the length is 0x100 plus the unsigned byte 1, which allows
            // frames longer than 255 bytes; for example, 0x66 followed by 0x10 gives 272.
            // Otherwise the unsigned byte 1 is the whole length.
            val index =
                if (data[0].toInt() == 0x66 && data[1] < 0xFF) {
                    0x100 + (data[1].toUByte().toInt())
                } else {
                    data[1].toUByte().toInt()
                }

            // A frame longer than the bytes received so far is stored whole in pendingData and
            // parsed once a later read completes it.
            if (data.size < index) {
                pendingData = data
                return
            }
            // The payload is every byte after the header up to the frame end. If the length byte
            // is below the header size, the allocation throws and the catch drops the whole
            // buffer.
            var payloadLength = index - length
            val payload = ByteArray(payloadLength)
            System.arraycopy(data, length, payload, 0, payloadLength)

            // Audio frames go only to decodeAudioData and skip the event posting and the general
            // decode below.
            if (isAudioData(actualCommandId)) {
                PayloadDecode.decodeAudioData(actualCommandId, payload)
                // A single read may hold several frames back to back. The bytes after index are
                // copied out and parsed recursively as the next frame. A partial frame cut off at
                // the end of a read is kept and completed by the next read.
                if (data.size > index) {
                    val leftLength = data.size - index
                    val left = ByteArray(leftLength)
                    System.arraycopy(data, index, left, 0, left.size)
                    processReceiveData(left)
                }
            } else {
                // This stop id skips payload parsing; any frames that follow it in the same read
                // are still parsed.
                if (actualCommandId == SendCommand.CALL_AUDIO_DATA_STOP.value) {
                    if (data.size > index) processReceiveData(data.copyOfRange(index, data.size))
                    return
                }
                // The parsed list is built before the id checks so it can be passed to decode
                // after the events are posted.
                val payloadList = PayloadDecode.parsePayload(payload)

                // Matching uses the lowercase, unpadded hex string of the id with the response bit
                // removed. 0x6010 posts PhoneCallEvent(true), and 0x6006 and 0x6011 post
                // PhoneCallEvent(false), both only while the stored isAsr flag is false. 0x6415
                // posts PhoneMusicEvent(true), and every other non-audio frame posts
                // PhoneMusicEvent(false).
                when (commandIdHex) {
                    "0x6010" -> {
                        Log.d("电话的命令------>", "AAA-->$commandIdHex-->${MMKVPreferencesUtils.getBoolean("isAsr")}")
                        if (!MMKVPreferencesUtils.getBoolean("isAsr")) {
                            EventBus.getDefault().post(PhoneCallEvent(true))
                        }
                    }
                    "0x6006", "0x6011" -> {
                        Log.d("电话的命令------>", "BBB-->$commandIdHex-->${MMKVPreferencesUtils.getBoolean("isAsr")}")
                        if (!MMKVPreferencesUtils.getBoolean("isAsr")) {
                            EventBus.getDefault().post(PhoneCallEvent(false))
                        }
                    }
                    "0x6415" -> {
                        EventBus.getDefault().post(PhoneMusicEvent(true))
                    }
                    else -> {
                        EventBus.getDefault().post(PhoneMusicEvent(false))
                    }
                }

                Log.d("命令解析0--->",MMKVPreferencesUtils.getBoolean("isAsr").toString())
                // Each frame is passed to PayloadDecode twice: once with its payload length and
                // parsed list, and once with the response status (null for requests) and the raw
                // payload.
                PayloadDecode.decode(actualCommandId, payloadLength, payloadList)
                PayloadDecode.decode(actualCommandId, success, payload)

                // Frames that follow in the same buffer are handled the same way, in order.
                if (data.size > index) {
                    val leftLength = data.size - index
                    val left = ByteArray(leftLength)
                    System.arraycopy(data, index, left, 0, left.size)
                    processReceiveData(left)
                }
            }
        } catch (e: Exception) {
            // Errors are only printed; the rest of this buffer is lost, and the read loop goes on
            // to the next read.
            e.printStackTrace()
        }
    }

    /**
     * Only these three receive ids are handled as audio frames.
     */
    private fun isAudioData(commandId: Int): Boolean {
        return commandId == ReceiveCommand.CALL_AUDIO_DATA.value ||
                commandId == ReceiveCommand.MUSIC_AUDIO_DATA.value ||
                commandId == ReceiveCommand.MIC_AUDIO_DATA.value
    }

    /**
     * postValue delivers the value on the main thread, and if several values are posted before
     * delivery, observers see only the last one.
     */
    fun updateState(state: Int) {
        _connectState.postValue(state)
    }

    /**
     * Runs on the main dispatcher and only logs and calls sendCommandSocket, which writes in its
     * own IO coroutine. Two quick calls therefore run as independent coroutines, and nothing here
     * orders their writes.
     */
    fun sendCommand(command: SendCommandBean) {
        viewModelScope.launch {
            Log.d(TAG,"sendCommand: $command")
            sendCommandSocket(command)
        }
    }

    /**
     * Closing the socket here ends the read loop, and viewModelScope cancels its coroutines as the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disConnect()
    }

}
