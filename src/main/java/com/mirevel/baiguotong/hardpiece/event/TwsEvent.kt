/*
 * Data class that wraps one read-only ByteArray, audioData, set at construction.
 */
package com.mirevel.baiguotong.hardpiece.event

data class TwsEvent constructor(val audioData: ByteArray) {
}
