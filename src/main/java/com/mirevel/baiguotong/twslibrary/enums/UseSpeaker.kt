package com.mirevel.baiguotong.twslibrary.enums

/**
 * Codes are plain values, not bit flags.
 */
enum class UseSpeaker(val code: Int, val text: String) {
    NONE(0, "无"),
    CALL(1, "电话"),
    MUSIC(2, "音乐");

}
