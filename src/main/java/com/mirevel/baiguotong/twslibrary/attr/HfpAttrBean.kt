/*
 * Reads a side record (type 1) and a mute record (type 2), then stores the mute value for that one
 * side.
 */
package com.mirevel.baiguotong.twslibrary.attr

class HfpAttrBean : AttrBean(){
    private var leftMute : Boolean? = null
    private var rightMute : Boolean? = null

    override fun encode(): ByteArray? {
        return null
    }

    override fun decode(payload: ByteArray?) {
        if (payload != null) {
            // Defaults: with no side record the right earbud is chosen, and with no mute record
            // the side is set unmuted.
            var isLeft = false
            var mute = false;
            for (byteArray in payload.let { parsePayload(it) }) {
                val i = byteArray.first.toInt()
                when (i) {
                    1 -> {
                        isLeft = byteArray.second[0].toInt() == 0
                    }
                    2 -> {
                        mute = 1 == byteArray.second[0].toInt()
                    }
                }
            }
        // Only one side changes per call and the other keeps its earlier value. For example,
        // [02,01,00] followed by [02,02,01] sets leftMute to true.
        if (isLeft) {
            leftMute = mute
        } else {
            rightMute = mute
        }
    }
}

override fun toString(): String {
    return "leftMute is $leftMute  rightMute is $rightMute"
}
}
