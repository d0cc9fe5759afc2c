/*
 * Reads typed records from a phone-related reply. Type 1 becomes the number as UTF-8 text, type 7
 * sets the sample rate, and other types are ignored.
 */
package com.mirevel.baiguotong.twslibrary.attr

import android.util.Log

class PhoneAttrBean : AttrBean() {
    private var number: String? = null

    companion object {
        /**
         * Held in the companion object, so it is shared by all instances. The most recent type-7
         * record decoded by any instance sets it, and it starts at 16000.
         */
        var sampleRate = 16000L
    }

    override fun encode(): ByteArray? {
        return null
    }

    override fun decode(payload: ByteArray?) {
        if (payload != null) {
            val byteArrays = payload.let { parsePayload(it) }
            for (byteArray in byteArrays) {
                val info = byteArray.first.toInt()
                if (info == 1) {
                    number = String(byteArray.second, charset = Charsets.UTF_8)
                    Log.e(TAG, "phone number: " + number)
                } else if (info == 7) {
                    // A first value byte of 1 gives 8000; any other value gives 16000. An empty
                    // value throws.
                    sampleRate = if (byteArray.second[0].toInt() == 1) 8000L else 16000L
                }
            }
        }
    }

    override fun toString(): String {
        return "phone number is $number and sampleRate is $sampleRate"
    }


}
