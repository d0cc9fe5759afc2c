package com.mirevel.baiguotong.voskoffline

/**
 * One download address of a Vosk speech model; value is the URL.
 */
data class VoskDownLoadUrl(
    val value: String?
)
