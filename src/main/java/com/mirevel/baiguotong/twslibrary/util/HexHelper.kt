package com.mirevel.baiguotong.twslibrary.util

object HexHelper {
    private val DIGITS = "0123456789abcdef".toCharArray()

    /**
     * Lower-case hex of the bytes, e.g. [0x0a, 0xff] gives "0aff", or "0a ff" with addSpace.
     */
    fun formatHexString(data: ByteArray?, addSpace: Boolean = false): String {
        if (data == null || data.isEmpty()) return ""
        val sb = StringBuilder(data.size * 3)
        for (b in data) {
            sb.append(DIGITS[(b.toInt() shr 4) and 0x0F]).append(DIGITS[b.toInt() and 0x0F])
            if (addSpace) sb.append(' ')
        }
        return sb.toString().trim()
    }

    /**
     * Hex of the bytes with "0x" before each one and a space between, e.g. "0x0a 0xff".
     */
    fun bytes2hex03(data: ByteArray): String {
        return data.joinToString(" ") { "0x" + formatHexString(byteArrayOf(it)) }
    }
}
