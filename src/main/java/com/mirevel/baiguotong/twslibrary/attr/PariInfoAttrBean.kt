/*
 * Gathers discovered earbud pairs across several decode calls. Types 1 to 5 each add one PairInfo,
 * and type 1 clears the list first, so it starts a new round. Type 0x0F marks the broadcast as
 * finished. A pair value holds 6 MAC bytes, then a flags byte (bit 4 for isMe, bit 0 for connect),
 * then a UTF-8 name. Values shorter than 7 bytes are skipped.
 */
package com.mirevel.baiguotong.twslibrary.attr

import android.util.Log
import com.mirevel.baiguotong.twslibrary.util.HexHelper

class PariInfoAttrBean : AttrBean() {

    /**
     * Any pair record sets this back to false, and only a 0x0F record sets it to true.
     */
    private var isEnd = false
    /**
     * Kept across decode calls. Types 2 to 5 append to it, and only type 1 empties it.
     */
    private val list = arrayListOf<PairInfo>()

    override fun encode(): ByteArray? {
        return null
    }

    override fun decode(payload: ByteArray?) {
        if (payload != null) {
            val byteArrays = payload.let { parsePayload(it) }
            for (byteArray in byteArrays) {
                val num = byteArray.first.toInt()
                if (
                        num == 0x01 //发现一对箱上的耳机
                        || num == 0x02 //发现一对盒上或其他已知mac地址的的耳机
                        || num == 0x03 //发现一对盒上或其他未知mac地址的耳机
                        || num == 0x04 //发现一对其他已知mac地址的耳机
                        || num == 0x05 //发现一对未知mac地址的其他耳机
                ) {
                    //开始新的一组配对
                    isEnd = false
                    if (num == 0x01) {
                        // The clear comes before the length check, so even a short type-1 record
                        // empties the list.
                        list.clear()
                    }
                    // Six MAC bytes plus one flags byte is the minimum.
                    if (byteArray.second.size < 7) {
                        continue
                    }
                    val pair = PairInfo().apply {
                        this.mac = HexHelper.formatHexString(byteArray.second.copyOfRange(0, 6))
                        // Kotlin evaluates the infix and before !=. For example, a flags byte of
                        // 0x11 gives isMe and connect both true.
                        this.isMe = byteArray.second[6].toInt() and 0x10 != 0
                        this.connect = byteArray.second[6].toInt() and 0x01 != 0
                        // Everything after the flags byte is the name, which is empty when the
                        // value is exactly 7 bytes.
                        val temp = byteArray.second.copyOfRange(7, byteArray.second.size)
                        this.name = String(temp,charset = Charsets.UTF_8)
                    }
                    Log.e(TAG, "decode: $pair" )
                    list.add(pair)
                } else if (num == 0x0F) { //配对广播结束
                    isEnd = true
                }
            }
        }
    }

    override fun toString(): String {
        return "isEnd: $isEnd" +
                " size:${list.size}" +
                "  \r\n ${list.joinToString("\r\n")}"
    }


    /**
     * One discovered earbud pair; its fields are filled by decode.
     */
    inner class PairInfo {
        var mac: String? = null
        var isMe = false
        var connect = false
        var name: String? = null
        override fun toString(): String {
            return "mac: $mac" +
                    " isMe: $isMe" +
                    " connect: $connect" +
                    "  name: $name"
        }
    }

}
