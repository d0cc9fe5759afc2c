/*
 * Pairs a command id and label with optional bytes to send.
 */
package com.mirevel.baiguotong.twslibrary.data

data class SendCommandBean(
    val commandId: Int,
    val name:String,
    val payload: ByteArray? = null
    ) {
}
