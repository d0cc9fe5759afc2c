/*
 * Routes the app's audio between speakerphone, earpiece and Bluetooth SCO through one shared
 * AudioManager, and builds and tears down the recorder. Most routing methods first call
 * isHeadDevice, which checks the A2DP and HEADSET profile states. When Bluetooth is off or the
 * connect permission is missing, it also clears the stored device name and the TWS and connection
 * flags that Condition reads. Mode, SCO and speakerphone changes are device-wide state, so the
 * routing method that ran last decides output until restoreAudio resets it. destroyAudioRecord
 * releases only the recorder most recently returned by audioRecord.
 */
package com.mirevel.baiguotong.common_utils.audioManage

import android.Manifest
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRouter
import android.os.Build
import android.util.Log

import androidx.core.app.ActivityCompat

import com.mirevel.baiguotong.app.App
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.modules.recorder.AudioConfig
import com.mirevel.baiguotong.utils.CommonManager

object AudioManageUtil {

    /**
     * Obtained once from the application context when the object is first accessed; every method
     * below shares it.
     */
    val mAudioManager: AudioManager

    init {
        mAudioManager =
            App.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Raises a stream to its maximum only when a headset route is reported and the current level
     * is under half; exceptions of any kind are printed and swallowed.
     */
    fun defStreamVolume(streamType: Int) {
        try {
            val streamMaxVolume = mAudioManager.getStreamMaxVolume(streamType)
            val streamVolume = mAudioManager.getStreamVolume(streamType)
            // samsung设备不调整音量
            if (LoginManage.isSamsungDevice()) return

            val case_string = StringBuilder()
            Log.d(
                "声音设置", case_string
                    .append("volume==")
                    .append(streamVolume)
                    .append(";;streamVolume==")
                    .append(streamMaxVolume)
                    .append(";;")
                    .append(Build.BRAND)
                    .append(";;")
                    .append(LoginManage.isXiaomiDevice())
                    .toString()
            )
            // 连接耳机且音量低于一半时调到最大
            if (MediaRouterManage.isHeadDevice() && streamVolume < streamMaxVolume / 2) {
                // Reached after an integer-division threshold check: with max 15 the limit is 7,
                // so volume 7 stays as it is and volume 6 jumps to 15.
                val AdjustVolumeFlags = 4
                mAudioManager.setStreamVolume(
                    streamType,//音频流类型
                    streamMaxVolume, //音量
                    AdjustVolumeFlags //音量调节标志
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when either the A2DP or HEADSET profile reports STATE_CONNECTED; connecting or
     * disconnecting states count as not connected.
     */
    fun isHeadDevice(): Boolean { //蓝牙设备是否已连接
            val mBluetoothAdapter = CommonManager.bluetoothManager.adapter
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                    App.instance,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
                || !mBluetoothAdapter.isEnabled
            ) {
                Log.d("蓝牙连接", "AudioManageUtil isHeadDevice()--->false")
                // Clearing these keys here makes Condition.isConnectBluetooth and isTwsHard report
                // false until other code sets them again.
                KVManage.accordDeviceName("")
                MMKVPreferencesUtils.putBoolean(
                    MMKVConstant.TWS_HARD,
                    false
                )
                MMKVPreferencesUtils.putBoolean(
                    MMKVConstant.CONNECT_DEVICE,
                    false
                )
                return false
            }

            val profileConnectionState1 =
                mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
            val profileConnectionState2 =
                mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
            if (profileConnectionState1 == BluetoothProfile.STATE_CONNECTED
                || profileConnectionState2 == BluetoothProfile.STATE_CONNECTED
            ) {
                return true //连接状态
            }
            return false
        }

    /**
     * 获取麦克风
     */
    fun inputDevice(): AudioDeviceInfo? {
        // Null when no built-in microphone is listed; the first matching device wins.
        var audioDeviceInfo1: AudioDeviceInfo? = null
        var devices = mAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
        devices?.forEach {
            var productName = it.productName
            var type = it.type
            var source = it.isSource
            var sink = it.isSink
            Log.d("检查音频", "输入设备遍历==" + productName + "；；" + type + ";;" + source + "；；" + sink)
        }
        for (audioDeviceInfo in devices) {
            if (audioDeviceInfo.type == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                audioDeviceInfo1 = audioDeviceInfo
                break
            }
        }
        Log.d("检查音频", "设置输入设备为手机的麦克风==" + audioDeviceInfo1?.productName)
        return audioDeviceInfo1
    }

    /**
     * Switches to ringtone mode and puts sound on the speaker only when no Bluetooth headset is
     * connected.
     */
    fun switchRingModel() {
        mAudioManager.mode = AudioManager.MODE_RINGTONE
        val headDevice = isHeadDevice()
        mAudioManager.isSpeakerphoneOn = !headDevice
    }

    private fun audioOutAudio(isSpeaker: Boolean = false, modeNormal: Boolean = false) {
        // modeNormal forces MODE_NORMAL even with a headset; otherwise a connected headset selects
        // communication mode.
        if (isHeadDevice() && !modeNormal) {
            mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        } else {
            mAudioManager.mode = AudioManager.MODE_NORMAL
        }
        // SCO routing is switched off in both branches, while the speakerphone follows isSpeaker
        // directly.
        mAudioManager.isBluetoothScoOn = false
        mAudioManager.isSpeakerphoneOn = isSpeaker
        Log.d("检查音频", "audioOutAudio isSpeaker==$isSpeaker")
    }

    /***
     * 0->同声传译，1->实时对话
     */
    fun isSpeakerOn(dir: Int = 0): Boolean {
        // For dir 1 with a headset, speakerphone only counts as on in MODE_IN_COMMUNICATION;
        // otherwise the raw speakerphone flag is returned.
        return if (dir != 0 && isHeadDevice()) {
            (mAudioManager.isSpeakerphoneOn && mAudioManager.mode == AudioManager.MODE_IN_COMMUNICATION)
        } else {
            mAudioManager.isSpeakerphoneOn
        }
    }

    /**
     * 恢复为正常
     */
    fun restoreAudio() {
        // Undoes the routing set by the other methods, stopping SCO as well as clearing its flag.
        mAudioManager.mode = AudioManager.MODE_NORMAL//正常模式
        mAudioManager.stopBluetoothSco()//蓝牙停止
        mAudioManager.isBluetoothScoOn = false
        mAudioManager.isSpeakerphoneOn = false
        Log.d("音频输出的状态", "restoreAudio--开始重置")
    }

    /**
     * 根据是否是外放和是否有耳机设置不同的音频路由
     */
    fun asrAudioResult(isSpeaker: Boolean, dir: Int) {
        //实时对话
        if (dir == 1) {
            Log.d("检查音频", "设置外放 isSpeaker==$isSpeaker")
            audioOutAudio(isSpeaker)
            //vivo设备的单独处理
            if (LoginManage.isVivoDevice()) {
                // Picks which stream gets raised: STREAM_VOICE_CALL on vivo devices, STREAM_MUSIC
                // on all others.
                defStreamVolume(AudioManager.STREAM_VOICE_CALL)
            } else {
                defStreamVolume(AudioManager.STREAM_MUSIC)
            }
        } else {
            // Any dir other than 1 forces MODE_NORMAL with the speakerphone off, since isSpeaker
            // is ignored here.
            audioOutAudio(modeNormal = true)
        }
    }

    /**
     * 电话音频管理
     */
    fun phoneAudioManage(isSpeaker: Boolean = false) {
        // With a headset, SCO is started and the speakerphone is forced off regardless of
        // isSpeaker.
        if (isHeadDevice()) {//通过蓝牙设备播放，必须的实现步骤
            Log.d("音频路由--->", "changeToSpeaker 带耳机的处理")
            mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            mAudioManager.startBluetoothSco()
            mAudioManager.isBluetoothScoOn = true
            mAudioManager.isSpeakerphoneOn = false
        } else {
            Log.d(
                "音频路由--->", "changeToSpeaker 不带耳机的处理；；"
                        + "isSpeaker=" + isSpeaker
                        + ";;Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT
                        + ";;"
            )
            mAudioManager.mode = AudioManager.MODE_NORMAL
            mAudioManager.stopBluetoothSco()
            mAudioManager.isBluetoothScoOn = false
            // Without a headset, the speakerphone flag is only changed on releases newer than
            // Android O; older releases keep its previous value.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                mAudioManager.isSpeakerphoneOn = isSpeaker
            }
        }
    }

    /**
     * 同声传译
     * 切换耳机后，会导致音频丢失，必须重置音频，
     * 1、有蓝牙设备，则切换为蓝牙
     * 2、无蓝牙设备，则切换为扬声器
     */
    fun normalAudio(isSpeaker: Boolean = false) {
        // Same routing as phoneAudioManage, except the speakerphone value is applied on all
        // releases.
        val headDevice = isHeadDevice()
        if (headDevice) {
            mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            mAudioManager.startBluetoothSco()
            mAudioManager.isBluetoothScoOn = true
        } else {
            mAudioManager.mode = AudioManager.MODE_NORMAL
            mAudioManager.stopBluetoothSco()
            mAudioManager.isBluetoothScoOn = false
        }
        // The headset check runs again here, so this line reflects the connection state at this
        // moment rather than the earlier check.
        mAudioManager.isSpeakerphoneOn = if (isHeadDevice()) false else isSpeaker//没有耳机的时候外放
        Log.d("检查音频", "audioOutAudio isSpeaker==$isSpeaker")
    }

    /**
     * Returns the name of the selected live-audio route, or an empty string if reading it throws.
     */
    fun connectDeviceName(): String {
        try {
            val selectedRoute =
                CommonManager.mediaRouterService.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_AUDIO)
            val case_string = StringBuilder()
            Log.d(
                "音频路由", case_string.append("AA---")
                    .append(selectedRoute.name)
                    .append(";;")
                    .append(selectedRoute.deviceType)
                    .append(";;")
                    .append(selectedRoute.isConnecting)
                    .append(";;")
                    .append(selectedRoute.supportedTypes)
                    .append(";;")
                    .toString()
            )
            return selectedRoute.name.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Each call builds a new recorder from default AudioConfig values and remembers only that
     * newest one in lastAudioRecord.
     */
    fun audioRecord(): AudioRecord = run {
        val audioConfig = AudioConfig.Builder().build()
        AudioRecord(
            audioConfig.audioSource,
            audioConfig.sampleRate,
            audioConfig.channelConfig,
            audioConfig.audioFormat,
            audioConfig.bufferSizeInBytes
        ).also { lastAudioRecord = it }
    }

    private var lastAudioRecord: AudioRecord? = null

    fun destroyAudioRecord() {
        try {
            // Stops and releases the AudioRecord most recently built by audioRecord().
            val record = lastAudioRecord
            // The field is cleared before stopping, so a later call does nothing even if stop
            // throws.
            lastAudioRecord = null
            record?.stop()
            record?.release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


}
