/*
 * Frames a payload as 0x65, a length byte equal to payload size plus 4, the command id as two
 * big-endian bytes, then the payload.
 */
package com.mirevel.baiguotong.twslibrary.extension

fun ByteArray.command(command: Int): ByteArray {
    return byteArrayOf(
        0x65,
        size.plus(4).toByte(),
        ((command shr 8) and 0xff).toByte(),
        (command and 0xff).toByte(),
    ) + this
}

@JvmName("commandOf")
fun command(payload: ByteArray, commandId: Int): ByteArray = payload.command(commandId)
