/*
 * Parses an earbud status reply into sub-beans for battery, position, connection state and
 * connection detail. decode splits the payload with parsePayloadWithHeader and dispatches on the
 * type byte: 1, 2 and 3 go to PowerBean for the left earbud, right earbud and case, 4 to
 * PositionBean, 5 to ConnectionAttrBean and 6 to ConnectDetailAttrBean. Each sub-bean gets the
 * whole record with its length and type bytes, so those that read one byte read it at index 2.
 * toString combines the results into one readable line.
 */
package com.mirevel.baiguotong.twslibrary.attr

import com.mirevel.baiguotong.twslibrary.enums.ConnectType
import com.mirevel.baiguotong.twslibrary.enums.MasterSlaveType
import com.mirevel.baiguotong.twslibrary.enums.PositionType
import com.mirevel.baiguotong.twslibrary.util.HexHelper

/**
 *      耳机状态信息：电量、位置、连接状态与连接详情
 */
class DeviceStatusAttrBean : AttrBean() {
    /**
     * These stay null until a record of that type arrives. A decode call replaces only the fields
     * whose types appear in it, and a repeated type keeps the last record.
     */
    private var leftPower: PowerBean? = null
    private var rightPower: PowerBean? = null
    private var casePower: PowerBean? = null
    private var positionBean: PositionBean? = null
    private var connectionAttrBean: ConnectionAttrBean? = null
    private var connectDetailAttrBean: ConnectDetailAttrBean? = null

    override fun decode(payload: ByteArray?) {
        if (payload == null) return;
        // Only an explicit false skips parsing; null lets it proceed.
        if (isSuccessful == false) return
        // Parsing with the header is what places the value byte at index 2 in every sub-bean.
        val list = payload.let { parsePayloadWithHeader(it) }
        for (byteArray in list) {
            // The type byte is signed, so only types 1 to 6 match and all other types are ignored.
            val num = byteArray.first.toInt()
            when (num) {
                1 -> {
                    leftPower = PowerBean().also {
                        leftPower = it
                        it.decode(byteArray.second)
                    }
                }
                2 -> {
                    rightPower = PowerBean().also {
                        rightPower = it
                        it.decode(byteArray.second)
                    }
                }
                3 -> {
                    casePower = PowerBean().also {
                        casePower = it
                        it.decode(byteArray.second)
                    }
                }
                4 -> {
                    positionBean = PositionBean().also {
                        positionBean = it
                        it.decode(byteArray.second)
                    }
                }
                5 -> {
                    connectionAttrBean = ConnectionAttrBean().also {
                        connectionAttrBean = it
                        it.decode(byteArray.second)
                    }
                }
                6 -> {
                    connectDetailAttrBean = ConnectDetailAttrBean().also {
                        connectDetailAttrBean = it
                        it.decode(byteArray.second)
                    }
                }
            }
        }
    }

    /**
     * Returns an empty array, not null.
     */
    override fun encode(): ByteArray? {
        return ByteArray(0)
    }

    /**
     * Fields that are still null print as "null".
     */
    override fun toString(): String {
        return "耳机状态信息{" +
                "左耳电量=" + leftPower?.power +
                ", 右耳电量=" + rightPower?.power +
                ", 充电盒电量=" + casePower?.power +
                ", 左耳位置=" + positionBean?.left?.name +
                ", 右耳位置=" + positionBean?.right?.name +
                ", 主从关系=" + positionBean?.masterSlave?.name +
                ", 左耳连接状态=" + connectionAttrBean?.left.toString() +
                ", 右耳连接状态=" + connectionAttrBean?.right.toString() +
                ", 充电盒连接状态=" + connectionAttrBean?.powerCase.toString() +
                ", 连接详情=" + connectDetailAttrBean?.detail +
                '}'
    }

    /**
     * Packs three values into the byte at index 2: bits 7–5 for the left position, 4–2 for the
     * right, and 1–0 for master/slave. For example, 0xA9 (101 010 01) gives left 5, right 2 and
     * master/slave 1. A null or short payload throws.
     */
    inner class PositionBean : AttrBean() {
        var left: PositionType? = null;
        var right: PositionType? = null;
        var masterSlave: MasterSlaveType? = null;
        override fun decode(payload: ByteArray?) {
            val byteArray = payload!![2]
            left = PositionType.convert((byteArray.toInt() and 0xE0) shr 5)
            right = PositionType.convert((byteArray.toInt() and 0x1C) shr 2)
            masterSlave = MasterSlaveType.convert(byteArray.toInt() and 0x03)
        }

        override fun encode(): ByteArray? {
            return null
        }

        override fun toString(): String {
            return "PositionBean{" +
                    "left=" + left?.text +
                    ", right=" + right?.text +
                    ", masterSlave=" + masterSlave?.text +
                    '}'
        }


    }

    /**
     * Reads the byte at index 2. The left value is shifted right by 3, so bits 7–5 land on bits
     * 4–2. The right value passes bits 4–2 unshifted, and the case uses bits 1–0. Thus 0xE0 for
     * left and 0x1C for right both reach convert as 0x1C.
     */
    inner class ConnectionAttrBean : AttrBean() {
        var left: List<ConnectType>? = null;
        var right: List<ConnectType>? = null;
        var powerCase: List<ConnectType>? = null;

        override fun decode(payload: ByteArray?) {
            val byteArray = payload!![2]
            left = ConnectType.convert((byteArray.toInt() and 0xE0) shr 3)
            right = ConnectType.convert(byteArray.toInt() and 0x1C)
            powerCase = ConnectType.convert(byteArray.toInt() and 0x03)
        }

        override fun encode(): ByteArray? {
            return null
        }

        override fun toString(): String {
            return "ConnectionAttrBean{" +
                    "left=" + left.toString() +
                    ", right=" + right.toString() +
                    ", powerCase=" + powerCase.toString() +
                    '}'
        }
    }

    /**
     * The detail is the HexHelper.bytes2hex03 text of the whole record, including its length and
     * type bytes.
     */
    inner class ConnectDetailAttrBean : AttrBean() {
        var detail: String? = null;
        override fun decode(payload: ByteArray?) {
            detail = if (payload != null) HexHelper.bytes2hex03(payload) else null
        }

        override fun encode(): ByteArray? {
            return ByteArray(0)
        }

        override fun toString(): String {
            return "ConnectDetailAttrBean{" +
                    "detail='" + detail + '\'' +
                    '}'
        }

    }

}
