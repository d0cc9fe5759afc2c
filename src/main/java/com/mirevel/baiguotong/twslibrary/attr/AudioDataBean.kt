/*
 * Decodes one audio frame and posts the resulting bytes on the default EventBus as a TwsEvent. The
 * first byte's low nibble selects the handling: type 1 converts G.722 to PCM, type 2 halves the
 * data with SocketUtil.resampleHalf before that conversion, and type 3 forwards the bytes
 * unchanged. Other types post nothing.
 */
package com.mirevel.baiguotong.twslibrary.attr

import android.util.Log
import com.mirevel.baiguotong.hardpiece.event.TwsEvent
import com.mirevel.baiguotong.twslibrary.util.G722PcmHelper
import com.mirevel.baiguotong.utils.SocketUtil
import org.greenrobot.eventbus.EventBus

/**
 *      音频数据
 */

class AudioDataBean : AttrBean() {
    /**
     * The value returned once by init() is passed to every conversion call made by this instance.
     */
    var init = G722PcmHelper.init()

    /**
     * Set to the current time on every non-null decode, whatever the frame type.
     */
    private var lastTime = -1L
    private var longTimeNoAudio = 5000L

    override fun encode(): ByteArray? {
        return null
    }

    override fun decode(payload: ByteArray?) {
        if (payload == null) return
        // An empty array makes this index throw. For example, 0x21 gives type 1 and number 2.
        val codeInfo = payload[0]
        val type = codeInfo.toInt() and 0x0F
        // The high nibble is only logged.
        val number = (codeInfo.toInt() shr 4) and 0x00f;
        Log.d("AudioDataBean", "decode: $number $type ${payload.size}")
        lastTime = System.currentTimeMillis()
        if (1 == type) {
            // Drops the header byte, so only audio bytes reach the converter or the event.
            val resultByte = payload.copyOfRange(1, payload.size)
            val pcm = G722PcmHelper.convertG722ToPCM(init, resultByte)
            EventBus.getDefault().post(TwsEvent(pcm))
        } else if (2 == type) {
            val resultByte = payload.copyOfRange(1, payload.size)
            val pcm = SocketUtil.resampleHalf(resultByte)
            val pcmVoice = G722PcmHelper.convertG722ToPCM(init, pcm)
            EventBus.getDefault().post(TwsEvent(pcmVoice))
        } else if (3 == type) {
            val resultByte = payload.copyOfRange(1, payload.size)
            val event = TwsEvent(resultByte)
            EventBus.getDefault().post(event)
        }

    }

}
