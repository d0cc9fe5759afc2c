/*
 * Routes call-mode audio on API 31+ through AudioManager's communication-device API, choosing
 * between the built-in speaker and either a Bluetooth SCO device (when
 * AudioManageUtil.isHeadDevice() is true) or the earpiece. outAudio is the entry point: it sets
 * MODE_IN_COMMUNICATION and then hands off to outHeadset or outNoHeadset. Those two compare the
 * current communication device with the wanted type and switch only when they differ. isSpeakerOn
 * reads the same selection back, and all work goes through the shared
 * AudioManageUtil.mAudioManager.
 */
package com.mirevel.baiguotong.common_utils.audioManage

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
object AudioManageUtil31Api {

    /**
     * 外放接口 API 31
     */
    fun outAudio(isSpeaker: Boolean = false) {
        // The flag chooses the speaker when true; false picks the Bluetooth SCO device with a
        // headset, or the earpiece without one.
        val mAudioManager = AudioManageUtil.mAudioManager
        // The mode is set to in-communication before routing, with or without a headset: the
        // communication device chosen below is applied only in that mode.
        when (AudioManageUtil.isHeadDevice()) {
            true -> {
                Log.d(
                    "检查音频结果",
                    "带耳机了 是否外放-->isSpeaker==" + isSpeaker
                )
                //带耳机了
                mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                // outHeadset and outNoHeadset catch their own exceptions, so outAudio returns
                // normally even when routing fails.
                outHeadset(isSpeaker)
            }

            false -> {
                //没带耳机了
                Log.d(
                    "检查音频结果",
                    "没带耳机了 正常的走-->isSpeaker==" + isSpeaker
                )
                mAudioManager.mode = AudioManager.MODE_IN_COMMUNICATION
                outNoHeadset(isSpeaker)
            }
        }
    }

    /**
     * Returns true only when a communication device is selected and it is the built-in speaker;
     * with no selection (null) the result is false.
     */
    fun isSpeakerOn(): Boolean {
        val mCurrentDevice = AudioManageUtil.mAudioManager.getCommunicationDevice()
        if (mCurrentDevice != null && mCurrentDevice.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
            return true
        }
        return false
    }

    private fun outHeadset(isSpeaker: Boolean = false){
        // Any exception from the AudioManager calls is caught here and handled by the
        // exceptionOrNull block at the end; return@runCatching below leaves only this block, and
        // it counts as a success.
        runCatching {
            val audioDevice = AudioManageUtil.mAudioManager.getCommunicationDevice()
            Log.d(
                "检查音频",
                "当前的输出设备--" + audioDevice?.productName + ";;"
                        + audioDevice?.type + ";;"
            )
            // This loop only logs the candidate devices and does not change routing.
            AudioManageUtil.mAudioManager.getAvailableCommunicationDevices().forEach {
                Log.d(
                    "AudioManageUtil31Api",
                    "遍历存在的输出设备--" + it?.productName + ";;"
                            + it?.type + ";;"
                )
            }
            if (isSpeaker){
                // When the speaker is already selected, the method returns without clearing and
                // re-setting the same device.
                if (audioDevice != null && audioDevice!!.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    Log.d(
                        "检查音频",
                        "当前设备就是带耳机且外放的状态 无需修改"
                    )
                    return@runCatching
                }

                // Clearing first drops the previous selection; if no built-in speaker is found
                // below, the selection stays cleared.
                AudioManageUtil.mAudioManager.clearCommunicationDevice()

                val audioDeviceInfo = AudioManageUtil.mAudioManager.getAvailableCommunicationDevices().find {
                    it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                }
                if (audioDeviceInfo != null) {
                    // The Boolean result is only logged; on false the routing stays as the
                    // platform left it.
                    val result =  AudioManageUtil.mAudioManager.setCommunicationDevice(audioDeviceInfo)
                    Log.d(
                        "检查音频",
                        "修改设备 "+audioDeviceInfo.productName + "" + " 为扬声器状态；；"+audioDeviceInfo.type + " result=="+result
                    )
                }
            }else{
                // Only TYPE_BLUETOOTH_SCO counts as the headset here, both for this early return
                // and for the search below.
                if (audioDevice != null && audioDevice!!.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    Log.d(
                        "检查音频",
                        "当前设备就是带耳机 设备状态为麦克风 无需处理"
                    )
                    return@runCatching
                }
                Log.d(
                    "检查音频",
                    "需要关闭扬声器的操作"
                )
                val headset = AudioManageUtil.mAudioManager.getAvailableCommunicationDevices().find {
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                }
                // With no SCO device available nothing is set, and the current communication
                // device stays as it was.
                if (headset != null) {
                    val result = AudioManageUtil.mAudioManager.setCommunicationDevice(headset)
                    Log.d(
                        "当前音频",
                        "设置输出为耳机 不能变成sco--" + headset.productName + ";;"
                                + headset.type + ";;" + "result=" + result
                    )
                }
            }
        }.exceptionOrNull()?.let {
            // The error is printed and logged with the requested flag, and it is not rethrown.
            it.printStackTrace()
            Log.d("检查音频", "带耳机 设置出现了问题 --》" + isSpeaker)
        }
    }

    private fun outNoHeadset(isSpeaker: Boolean = false){
        runCatching {
            val audioDevice = AudioManageUtil.mAudioManager.getCommunicationDevice()
            if (isSpeaker){
                if (audioDevice != null && audioDevice!!.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    Log.d(
                        "检查音频",
                        "不带耳机 当前是扬声器模式 -->" + audioDevice?.productName
                    )
                    return@runCatching
                }
                AudioManageUtil.mAudioManager.clearCommunicationDevice()

                val speakerDevice = AudioManageUtil.mAudioManager.availableCommunicationDevices.find {
                    it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                }

                if (speakerDevice != null) {
                    // Example: with the earpiece selected and isSpeaker true, the selection is
                    // cleared, the speaker is found and set, and the result is logged.
                    val result = AudioManageUtil.mAudioManager.setCommunicationDevice(speakerDevice!!)
                    Log.d(
                        "检查音频",

                        "不带耳机 设置外放--" + speakerDevice.productName + ";;"
                                + speakerDevice.type + ";;" + "result=" + result
                    )
                }
            }else{
                //听筒模式
                if (audioDevice != null && audioDevice!!.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE) {
                    Log.d(
                        "检查音频",
                        "不带耳机 当前就是听筒状态-->" + audioDevice?.productName
                    )
                    return@runCatching
                }
                //设置听筒模式
                val device = AudioManageUtil.mAudioManager.availableCommunicationDevices.find {
                    it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                }
                // Unlike the speaker branch, the earpiece is set without calling
                // clearCommunicationDevice first; if no earpiece is listed, nothing changes.
                if (device != null) {
                    val result = AudioManageUtil.mAudioManager.setCommunicationDevice(device!!)
                    Log.d(
                        "检查音频",
                        "不带耳机 设置听筒--" + device.productName + ";;"
                                + device.type + ";;"+"result="+result
                    )
                }
            }
        }.exceptionOrNull()?.let {
            it.printStackTrace()
            Log.d("检查音频", "不带耳机 设置出现了问题 --》" + isSpeaker)
        }
    }

}
