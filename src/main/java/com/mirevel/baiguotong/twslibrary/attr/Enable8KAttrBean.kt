/*
 * Reads two 8K switches from typed records. Type 1 sets g7228k and type 2 sets hfp8k, each true
 * only when the first value byte is 1. A flag with no record stays null, and a record with an
 * empty value makes index 0 throw.
 */
package com.mirevel.baiguotong.twslibrary.attr

class Enable8KAttrBean : AttrBean() {
    var g7228k: Boolean? = null
    var hfp8k: Boolean? = null

    override fun encode(): ByteArray? {
        return null
    }

    override fun decode(payload: ByteArray?) {
        if (payload != null) {
            val list = payload.let { parsePayload(it) }
            for (byteArray in list) {
                val num = byteArray.first.toInt()
                when (num) {
                    1 -> {
                        g7228k = byteArray.second[0].toInt() == 1
                    }
                    2 -> {
                        hfp8k = byteArray.second[0].toInt() == 1
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return "g7228k is $g7228k hfp8k is $hfp8k"
    }

}
