package com.mirevel.baiguotong.twslibrary.data

/**
 * Fields are mutable; data stays null until a payload body is assigned.
 */
class TwsPayload {
    var length: Byte = 0
    var attr: Byte = 0
    var data: ByteArray? = null
}
