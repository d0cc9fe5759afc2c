/*
 * Base class for attribute beans, which turn a byte payload into fields through decode and back
 * into bytes through encode. It also provides two parsers for a run of records. Each record has a
 * 1-byte length, then a 1-byte type, then value bytes, and the length counts the type byte plus
 * the value bytes. Both parsers walk the records in order, return (type, bytes) pairs, and throw
 * IndexOutOfBoundsException when a record is cut short. An empty payload gives an empty list.
 */
package com.mirevel.baiguotong.twslibrary.attr

/**
 *      属性解析
 */
abstract class AttrBean {
    companion object {
        const val AttrTypeLength = 1
        const val LenLength = 1

        /**
         * Two bytes: the length byte plus the type byte that begins every record.
         */
        const val HeadLength = LenLength + AttrTypeLength
    }

    abstract fun encode(): ByteArray?

    abstract fun decode(payload: ByteArray?)

    //长度位
    protected var len: Int = 0

    var attr: Int = 0

    /**
     * Null means not set. DeviceStatusAttrBean.decode stops early only when this is explicitly
     * false.
     */
    var isSuccessful: Boolean? = null

    /**
     * The runtime class's simple name, so each subclass logs under its own name.
     */
    protected var TAG = javaClass.simpleName

    // 长度位包含类型位，返回的数据带上长度位和类型位
    protected fun parsePayloadWithHeader(payload: ByteArray): List<Pair<Byte, ByteArray>> {
        val result = mutableListOf<Pair<Byte, ByteArray>>()
        var currentIndex = 0

        while (currentIndex < payload.size) {
            // Both the length byte and the type byte must be present before either is read.
            if (currentIndex + HeadLength > payload.size) {
                throw IndexOutOfBoundsException("Payload is not properly formatted.")
            }
            // Read as unsigned, so a record length runs from 0 to 255.
            val len = payload[currentIndex++].toInt() and 0xFF
            val type = payload[currentIndex++]
            // The length must cover at least the type byte. currentIndex - 1 is the type byte's
            // index, so the record must end within the payload.
            if (len < AttrTypeLength || currentIndex - 1 + len > payload.size) {
                throw IndexOutOfBoundsException("Payload is not properly formatted.")
            }
            // Keeps the length and type bytes. For example, [03, 01, AA, BB] gives len 3, type 01,
            // and copyOfRange(0, 4) = [03, 01, AA, BB].
            val value = payload.copyOfRange(currentIndex - 2, currentIndex + len - 1)
            result.add(type to value)
            // Skips the len - 1 value bytes so that the loop lands on the next length byte.
            currentIndex += len - 1
        }

        return result
    }

    // 长度位包含类型位，返回的数据只有数据部分
    protected fun parsePayload(payload: ByteArray): List<Pair<Byte, ByteArray>> {
        val result = mutableListOf<Pair<Byte, ByteArray>>()
        var currentIndex = 0

        while (currentIndex < payload.size) {
            if (currentIndex + HeadLength > payload.size) {
                throw IndexOutOfBoundsException("Payload is not properly formatted.")
            }
            val len = payload[currentIndex++].toInt() and 0xFF
            val type = payload[currentIndex++]
            if (len < AttrTypeLength || currentIndex - 1 + len > payload.size) {
                throw IndexOutOfBoundsException("Payload is not properly formatted.")
            }
            // Only the value bytes are copied. The same example gives copyOfRange(2, 4) = [AA,
            // BB], and a length of 1 gives an empty array.
            val value = payload.copyOfRange(currentIndex, currentIndex + len - 1)
            result.add(type to value)
            currentIndex += len - 1
        }

        return result
    }
}
