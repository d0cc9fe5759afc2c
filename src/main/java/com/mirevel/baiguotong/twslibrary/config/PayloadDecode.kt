/*
 * Decodes payloads from earbud frames and posts the results on EventBus. parsePayload splits a
 * payload into typed records. The list-based decode formats those records into TwsResp text, while
 * the byte-array decode picks a bean by command id and lets the bean read the raw payload.
 * decodeAudioData passes every audio payload to one shared AudioDataBean.
 */
package com.mirevel.baiguotong.twslibrary.config

import android.util.Log
import com.mirevel.baiguotong.twslibrary.attr.AttrBean
import com.mirevel.baiguotong.twslibrary.attr.AudioDataBean
import com.mirevel.baiguotong.twslibrary.attr.DeviceStatusAttrBean
import com.mirevel.baiguotong.twslibrary.attr.Enable8KAttrBean
import com.mirevel.baiguotong.twslibrary.attr.GetHfpMuteAttrBean
import com.mirevel.baiguotong.twslibrary.attr.HfpAttrBean
import com.mirevel.baiguotong.twslibrary.attr.PariInfoAttrBean
import com.mirevel.baiguotong.twslibrary.attr.PhoneAttrBean
import com.mirevel.baiguotong.twslibrary.data.TwsResp
import com.mirevel.baiguotong.twslibrary.enums.ReceiveCommand
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.twslibrary.util.HexHelper
import org.greenrobot.eventbus.EventBus

/**
 * Turns the payload of a frame from the earbuds into beans posted on EventBus: an AttrBean for the
 * commands that carry attributes, a TwsResp for every frame, TwsEvent audio through AudioDataBean.
 */
object PayloadDecode {
    private const val TAG = "PayloadDecode"
    /**
     * One instance is created on the first audio payload and then decodes every later one.
     */
    private val audioData by lazy { AudioDataBean() }

    /**
     * Records of [len][type][value...], len counting the type byte; returns (type, value) pairs and
     * stops at the first record that does not fit.
     */
    fun parsePayload(payload: ByteArray): List<Pair<Byte, ByteArray>> {
        val result = mutableListOf<Pair<Byte, ByteArray>>()
        var i = 0
        // At least the length byte and the type byte must remain. Example: 03 01 AA BB 02 02 CC
        // gives (1, AA BB) at i=0 and (2, CC) at i=4, then stops at i=7. A length of 1 gives an
        // empty value.
        while (i + 2 <= payload.size) {
            val len = payload[i].toInt() and 0xFF
            if (len < 1 || i + 1 + len > payload.size) break
            result.add(payload[i + 1] to payload.copyOfRange(i + 2, i + 1 + len))
            i += 1 + len
        }
        return result
    }

    fun decode(commandId: Int, length: Int, body: List<Pair<Byte, ByteArray>>) {
        val records = body.joinToString(" ") { "${it.first}:${HexHelper.formatHexString(it.second)}" }
        // Types print as signed bytes, so type 0x81 appears as -127. The command id prints as
        // lower-case hex without leading zeros.
        EventBus.getDefault().post(TwsResp(commandId, "0x${Integer.toHexString(commandId)} length $length $records"))
    }

    fun decode(commandId: Int, success: Boolean?, payload: ByteArray) {
        // Command ids not listed here return without posting anything.
        val bean: AttrBean = when (commandId) {
            SendCommand.GET_VERSION.value -> VersionAttrBean()
            SendCommand.GET_DEVICE_SN.value -> SnAttrBean()
            ReceiveCommand.GET_DEVICE_STATUS.value -> DeviceStatusAttrBean()
            ReceiveCommand.CALL_INCOMING.value, ReceiveCommand.CALL_PARAMS.value -> PhoneAttrBean()
            SendCommand.ENABLE_8K.value, SendCommand.GET_8K_STATUS.value -> Enable8KAttrBean()
            SendCommand.GET_HFP_MUTE_STATUS.value -> GetHfpMuteAttrBean()
            ReceiveCommand.HFP_MUTE_STATUS.value -> HfpAttrBean()
            SendCommand.START_ADVERTISEMENT_MODE.value, SendCommand.GET_PAIRED_HISTORY.value -> PariInfoAttrBean()
            else -> return
        }
        bean.attr = commandId
        // success may be null and is stored as given.
        bean.isSuccessful = success
        try {
            bean.decode(payload)
        } catch (e: Exception) {
            Log.e(TAG, "decode 0x${Integer.toHexString(commandId)}: ${e.message}")
            // A payload that fails to decode is logged and not posted.
            return
        }
        EventBus.getDefault().post(bean)
    }

    fun decodeAudioData(commandId: Int, payload: ByteArray) {
        // Empty payloads are dropped before logging.
        if (payload.isEmpty()) return
        Log.d(TAG, "decodeAudioData: 0x${Integer.toHexString(commandId)} ${payload.size}")
        audioData.decode(payload)
    }

    /** Firmware versions: record 1 the left earbud, 2 the right one, all 0xff when it is not in the case. */
    private class VersionAttrBean : AttrBean() {
        var left: String? = null
        var right: String? = null

        override fun encode(): ByteArray? = null

        override fun decode(payload: ByteArray?) {
            if (payload == null) return
            // Records of other types are ignored, and a type that appears twice keeps its last
            // value.
            for ((type, value) in parsePayload(payload)) {
                when (type.toInt()) {
                    1 -> left = HexHelper.formatHexString(value)
                    2 -> right = HexHelper.formatHexString(value)
                }
            }
        }

        /**
         * A side whose record never arrived prints as null.
         */
        override fun toString(): String = "left version='$left', right version='$right'"
    }

    /** Serial numbers: record 1 the left earbud, 2 the right one; ends in 0xffff when it is absent. */
    private class SnAttrBean : AttrBean() {
        var left: String? = null
        var right: String? = null

        override fun encode(): ByteArray? = null

        override fun decode(payload: ByteArray?) {
            if (payload == null) return
            // The same record rules as the version bean apply: other types are ignored and the
            // last repeat wins.
            for ((type, value) in parsePayload(payload)) {
                when (type.toInt()) {
                    1 -> left = HexHelper.formatHexString(value)
                    2 -> right = HexHelper.formatHexString(value)
                }
            }
        }

        override fun toString(): String = "left sn='$left', right sn='$right'"
    }
}
