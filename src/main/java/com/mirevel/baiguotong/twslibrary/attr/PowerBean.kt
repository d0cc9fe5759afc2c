/*
 * Reads one battery byte at index 2, past the length and type bytes that DeviceStatusAttrBean
 * passes with each record.
 */
package com.mirevel.baiguotong.twslibrary.attr

import com.mirevel.baiguotong.twslibrary.enums.ChargeType

class PowerBean : AttrBean() {
    var power: Int = 0
    var chargeType: ChargeType? = null;
    override fun decode(payload: ByteArray?) {
        if (payload == null) return
        val byte = payload[2]

        // 0xFF means no level is available, recorded as power 255 with ChargeType.None.
        if (0xFF == (byte.toInt() and 0xFF)) {
            power = 255
            chargeType = ChargeType.None
        } else {
            // The low 7 bits are the level and the top bit is the charging flag. For example, 0xD0
            // gives power 80 and InCharge, and 0x50 gives 80 and NoCharge.
            power = byte.toInt() and 0x7F
            chargeType = if (byte.toInt() and 0x80 > 0) ChargeType.InCharge else ChargeType.NoCharge
        }
    }

    override fun encode(): ByteArray {
        return ByteArray(0)
    }

    override fun toString(): String {
        return "PowerBean{" +
                "power=" + power +
                ", chargeType=" + chargeType?.text +
                '}'
    }
}
