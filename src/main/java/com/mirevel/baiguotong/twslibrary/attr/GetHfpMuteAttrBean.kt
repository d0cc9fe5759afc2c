/*
 * Takes the mute flag from the last byte of the raw payload without record parsing, true only when
 * that byte is 1.
 */
package com.mirevel.baiguotong.twslibrary.attr

class GetHfpMuteAttrBean : AttrBean(){
    private var isMute: Boolean? = null
    override fun encode(): ByteArray? {
        return null
    }

    override fun decode(payload: ByteArray?) {
        if (payload != null) {
            // An empty payload throws here.
            val b = payload[payload.size - 1]
            isMute = b.toInt() == 1
        }
    }

    override fun toString(): String {
        return "mute is $isMute"
    }
}
