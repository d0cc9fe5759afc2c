/*
 * Builds the command byte arrays sent to the earbuds. Each method pairs a payload with a
 * SendCommand value and returns whatever the `command` extension produces from them, unchanged.
 * Most payloads are fixed: empty, a single 0x00, or a two-byte switch of 0x01 followed by 0x01 for
 * on or 0x02 for off. The phone-management and EQ methods take bytes from the caller instead.
 * selectCommand is the generic entry point: it maps a SendCommandBean's commandId to one of these
 * builders and turns the bean's payload into a flag, a body or nothing. The object keeps no state,
 * so calls may come in any order.
 */
package com.mirevel.baiguotong.twslibrary.util

import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.enums.SendCommand.*
import com.mirevel.baiguotong.twslibrary.extension.command

object CommandProvider {
    /**
     * 获取固件版本
     *       req == null sdk把appdata置空  非空正常发送appData
     */
    private fun getVersion(req: ByteArray?): ByteArray {
        // A null request becomes an empty payload. Any other array, even an empty one, is sent as
        // given.
        return if (req == null) command(
            byteArrayOf(),
            GET_VERSION.value
        )
        else command(
            req,
            GET_VERSION.value
        )
    }

    fun getDeviceStatus(): ByteArray {
        return command(byteArrayOf(), GET_DEVICE_STATUS.value)
    }

    /**
     * 获取是否有通话
     */
    private fun getCall(): ByteArray {
        // Private, so selectCommand's GET_CALL_STATUS branch is its only caller. The payload is
        // the single byte 0x00, as in getDeviceMac.
        return command(byteArrayOf(0x00), GET_CALL_STATUS.value)
    }

    /**
     * 获取耳机SN号
     */
    fun getDeviceSN(): ByteArray {
        return command(byteArrayOf(), GET_DEVICE_SN.value)
    }

    /**
     * 获取设备MAC地址
     */
    fun getDeviceMac(): ByteArray {
        return command(byteArrayOf(0x00), GET_DEVICE_MAC.value)
    }

    /**
     * 获取通话
     * 开始接听耳机ble app层音频数据
     */
    fun startReceiveCallAudioData(containMe: Boolean = false): ByteArray {
        // The payload is two bytes: 0x01, then 0x01 when containMe is true or 0x02 when it is
        // false. With the default false the payload is 0x01 0x02.
        return command(
            byteArrayOf(0x01, (if (containMe) 0x01 else 0x02).toByte()),
            CALL_AUDIO_DATA_START.value
        )
    }

    /**
     * 获取通话
     * 停止接听耳机ble app层音频数据
     */
    fun stopReceiveCallAudioData(): ByteArray {
        return command(byteArrayOf(), CALL_AUDIO_DATA_STOP.value)
    }

    /**
     * 允许耳机开始录音
     */
    fun startRecord(): ByteArray {
        return command(byteArrayOf(), START_RECORD.value)
    }

    /**
     * 允许耳机停止录音
     */
    fun stopRecord(): ByteArray {
        return command(byteArrayOf(), STOP_RECORD.value)
    }

    /**
     * 允许耳机静音
     * @param mute 静音
     */
    fun muteHfp(mute: Boolean): ByteArray {
        // Both states send an empty payload; the mute flag only chooses MUTE_HFP or NO_MUTE_HFP as
        // the command id.
        return command(byteArrayOf(), if (mute) MUTE_HFP.value else NO_MUTE_HFP.value)
    }

    /**
     * 获取hfp静音状态
     */
    fun getHftMuteStatus(): ByteArray {
        return command(byteArrayOf(), GET_HFP_MUTE_STATUS.value)
    }

    /**
     * 获取设备功能列表
     */
    fun enable8K(): ByteArray {
        //data需要爱添加 四个字节的时间戳 无符号
        val data = byteArrayOf(
            0x02,
            0x01,
            0x01,
            0x06,
            0x02,
            ((System.currentTimeMillis() / 1000).toInt() shr 24 and 0xFF).toByte(),  // 高位字节
            ((System.currentTimeMillis() / 1000).toInt() shr 16 and 0xFF).toByte(),         // 次高位字节
            ((System.currentTimeMillis() / 1000).toInt() shr 8 and 0xFF).toByte(),                 // 次低位字节
            ((System.currentTimeMillis() / 1000).toInt() and 0xFF).toByte(),
            //结束=========================
            0x02,
            0x03,
            0x01

        )
        // The 12-byte payload is 0x02 0x01 0x01, then 0x06 0x02, then the current Unix time in
        // seconds as four big-endian bytes, then 0x02 0x03 0x01. The seconds value is cut to a
        // 32-bit Int before shifting. For 0x12345678 seconds the middle four bytes are 0x12, 0x34,
        // 0x56 and 0x78.
        return command(data, ENABLE_8K.value)
    }

    /**
     * 获取Enable8K的返回能力
     */
    fun get8kStatus(): ByteArray {
        val data = byteArrayOf()
        return command(data, GET_8K_STATUS.value)
    }

    /**
     * 设置通话类型
     */
    fun setCallType(): ByteArray {
        val data = byteArrayOf()
        return command(data, SET_CALL_TYPE.value)
    }

    /**
     * Same two-byte switch as startReceiveCallAudioData: start true gives 0x01 0x01, false gives
     * 0x01 0x02. registerMusicEvent below builds the same payload under REGISTER_MUSIC_START.
     */
    fun toggleRecordMusic(start: Boolean): ByteArray {
        return command(
            byteArrayOf(0x01, (if (start) 0x01 else 0x02).toByte()),
            TOGGLE_RECORD_MUSIC.value
        )
    }

    fun registerMusicEvent(register: Boolean): ByteArray {
        return command(
            byteArrayOf(0x01, (if (register) 0x01 else 0x02).toByte()),
            REGISTER_MUSIC_START.value
        )
    }

    /**
     * 切换左右耳
     */
    fun changeMainSlave(): ByteArray {
        return command(byteArrayOf(), CHANGE_MAIN_SLAVE.value)
    }

    /**
     * 开启广播
     */
    fun startAdvertisementMode(): ByteArray {
        return command(byteArrayOf(), START_ADVERTISEMENT_MODE.value)
    }

    /**
     * 获取已经配过的手机
     */
    fun getPairedHistory(): ByteArray {
        return command(byteArrayOf(), GET_PAIRED_HISTORY.value)
    }

    /**
     * 切换已经配对的手机
     */
    fun changePhone(byteArray: ByteArray): ByteArray {
        // The caller's bytes go out unchanged under CHANGE_PHONE. They must therefore already
        // begin with the operation byte that the next three methods add themselves.
        return command(byteArray, CHANGE_PHONE.value)
    }

    /**
     * 连接手机
     */
    fun connectPhone(byteArray: ByteArray): ByteArray {
        // connectPhone, disconnectPhone and deletePhone share the CHANGE_PHONE id and differ only
        // in the lead byte placed before the caller's bytes: 0x01, 0x02 or 0x03. A six-byte
        // argument yields a seven-byte payload.
        return command(byteArrayOf(0x01) + byteArray, CHANGE_PHONE.value)
    }

    /**
     * 断开手机
     */
    fun disconnectPhone(byteArray: ByteArray): ByteArray {
        return command(byteArrayOf(0x02) + byteArray, CHANGE_PHONE.value)
    }

    /**
     * 删除手机
     */
    fun deletePhone(byteArray: ByteArray): ByteArray {
        return command(byteArrayOf(0x03) + byteArray, CHANGE_PHONE.value)
    }

    /**
     * 添加手机  配对
     */
    fun connectUnpairedPhone(byteArray: ByteArray): ByteArray {
        // Uses its own CONNECT_UNPAIRED_PHONE id but the same 0x01 lead byte as connectPhone.
        return command(byteArrayOf(0x01) + byteArray, CONNECT_UNPAIRED_PHONE.value)
    }

    /**
     * 获取当前的手机是否在使用
     */
    fun getWhoUseSpeaker(): ByteArray {
        return command(byteArrayOf(), GET_WHO_USE_SPEAKER.value)
    }

    /**
     * 设置均衡模式
     */
    fun setEqMode(byteArray: ByteArray): ByteArray {
        return command(byteArray, SET_EQ_MODE.value)
    }

    /**
     * 获取均衡模式
     */
    fun getEqMode(): ByteArray {
        return command(byteArrayOf(), GET_EQ_MODE.value)
    }

    /**
     * 设置游戏模式
     */
    fun setGameMode(): ByteArray {
        return command(byteArrayOf(), SET_GAME_MODE.value)
    }

    /**
     * 获取游戏模式
     */
    fun getGameMode(): ByteArray {
        return command(byteArrayOf(), GET_GAME_MODE.value)
    }

    /**
     * 开启远场录音
     */
    fun startFarFieldRecord(): ByteArray {
        return command(byteArrayOf(), START_FAR_FIELD_RECORD.value)
    }

    /**
     * 关闭远场录音
     */
    fun stopFarFieldRecord(): ByteArray {
        return command(byteArrayOf(), STOP_FAR_FIELD_RECORD.value)
    }

    /**
     * 启动长按开启录音
     */
    fun enableLongPressRecord(enable: Boolean): ByteArray {
        // Enable gives 0x01 0x01 and disable gives 0x01 0x02. setLongPressRecord below builds the
        // identical payload under SET_LONG_PRESS_RECORD.
        return command(byteArrayOf(0x01, (if (enable) 0x01 else 0x02).toByte()), ENABLE_LONG_PRESS_RECORD.value)
    }

    /**
     * 设置适配长按宏命令
     */
    fun setLongPressRecord(enable: Boolean): ByteArray {
        return command(byteArrayOf(0x01, (if (enable) 0x01 else 0x02).toByte()), SET_LONG_PRESS_RECORD.value)
    }

    /**
     * 获取适配长按宏命令
     */
    fun getLongPressRecord(): ByteArray {
        return command(byteArrayOf(), GET_LONG_PRESS_RECORD.value)
    }


    /**
     * 获取在线调试
     */
    fun getInCircuitDebugging(): ByteArray {
        return command(byteArrayOf(), IN_CIRCUIT_DEBUGGING.value)
    }


    /**
     * Reads only the bean's commandId and payload. For builders that take a Boolean, the payload's
     * content is ignored: any non-null payload, even an empty one, means true, and null means
     * false. So stopping music recording, unregistering music events or disabling long press needs
     * a null payload.
     */
    fun selectCommand(command: SendCommandBean): ByteArray {
        return when (command.commandId) {
            GET_VERSION.value -> {
                getVersion(command.payload)
            }

            GET_DEVICE_STATUS.value -> {
                getDeviceStatus()
            }

            /*获取耳机SN号*/
            GET_DEVICE_SN.value -> {
                getDeviceSN()
            }

            GET_DEVICE_MAC.value -> {
                getDeviceMac()
            }

            CALL_AUDIO_DATA_START.value -> {
                // A non-null payload selects containMe, giving 0x01 as the second byte. A null
                // payload gives 0x02.
                startReceiveCallAudioData(command.payload != null)
            }

            CALL_AUDIO_DATA_STOP.value -> {
                stopReceiveCallAudioData()
            }

            START_RECORD.value -> {
                startRecord()
            }

            STOP_RECORD.value -> {
                stopRecord()
            }

            // Both mute ids route to muteHfp, which maps the flag back to the same id.
            MUTE_HFP.value -> {
                muteHfp(true)
            }

            NO_MUTE_HFP.value -> {
                muteHfp(false)
            }

            GET_HFP_MUTE_STATUS.value -> {
                getHftMuteStatus()
            }

            ENABLE_8K.value -> {
                enable8K()
            }

            GET_8K_STATUS.value -> {
                get8kStatus()
            }

            SET_CALL_TYPE.value -> {
                setCallType()
            }

            TOGGLE_RECORD_MUSIC.value -> {
                toggleRecordMusic(command.payload != null)
            }

            REGISTER_MUSIC_START.value -> {
                registerMusicEvent(command.payload != null)
            }

            CHANGE_MAIN_SLAVE.value -> {
                changeMainSlave()
            }

            START_ADVERTISEMENT_MODE.value -> {
                startAdvertisementMode()
            }

            GET_PAIRED_HISTORY.value -> {
                getPairedHistory()
            }

            // The payload is required here and goes out through changePhone unchanged, so it must
            // carry its own lead byte. A null payload throws NullPointerException at the !!
            // operator, as it also does for CONNECT_UNPAIRED_PHONE and SET_EQ_MODE.
            CHANGE_PHONE.value -> {
                //切换一个已配对手机
                changePhone(command.payload!!)
            }

            CONNECT_UNPAIRED_PHONE.value -> {
                // connectUnpairedPhone adds the 0x01 itself, so here the bean carries only the
                // bytes that follow it.
                connectUnpairedPhone(command.payload!!)
            }

            GET_WHO_USE_SPEAKER.value -> {
                getWhoUseSpeaker()
            }

            SET_EQ_MODE.value -> {
                setEqMode(command.payload!!)
            }

            GET_EQ_MODE.value -> {
                getEqMode()
            }

            SET_GAME_MODE.value -> {
                setGameMode()
            }

            GET_GAME_MODE.value -> {
                getGameMode()
            }

            START_FAR_FIELD_RECORD.value -> {
                startFarFieldRecord()
            }

            STOP_FAR_FIELD_RECORD.value -> {
                stopFarFieldRecord()
            }

            ENABLE_LONG_PRESS_RECORD.value -> {
                enableLongPressRecord(command.payload != null)
            }

            SET_LONG_PRESS_RECORD.value -> {
                setLongPressRecord(command.payload != null)
            }

            GET_LONG_PRESS_RECORD.value -> {
                getLongPressRecord()
            }

            IN_CIRCUIT_DEBUGGING.value -> {
                getInCircuitDebugging()
            }

            GET_CALL_STATUS.value -> {
                getCall()
            }

            else -> {
                // An unknown commandId returns an empty array without calling command, so callers
                // get a zero-length result rather than an exception.
                byteArrayOf()
            }
        }
    }
}
