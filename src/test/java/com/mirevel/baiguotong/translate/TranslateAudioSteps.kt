package com.mirevel.baiguotong.translate

import org.robolectric.shadows.ShadowAudioRecord
import java.io.ByteArrayOutputStream

/**
 * The phone's microphone: every AudioRecord the app opens reads what [say] queued, then quiet,
 * at the pace of real time (16 kHz 16-bit mono).
 */
class Microphone : ShadowAudioRecord.AudioRecordSource, AutoCloseable {
    private val pending = ArrayDeque<Byte>()

    init {
        ShadowAudioRecord.setSource(this)
    }

    /** Speaks [hz] tones of 400 ms each (one word of the speech stand-in each), then 800 ms of quiet. */
    fun say(vararg hz: Int) {
        val out = ByteArrayOutputStream()
        for (f in hz) tone(out, f, 400)
        tone(out, 0, 800)
        synchronized(pending) { out.toByteArray().forEach { pending.addLast(it) } }
    }

    override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
        synchronized(pending) {
            for (i in 0 until sizeInBytes) audioData[offsetInBytes + i] = pending.removeFirstOrNull() ?: 0
        }
        Thread.sleep(sizeInBytes / 32L)
        return sizeInBytes
    }

    override fun close() = ShadowAudioRecord.clearSource()

    private fun tone(out: ByteArrayOutputStream, hz: Int, ms: Int) {
        for (i in 0 until 16 * ms) {
            val s = if (hz == 0) 0 else (8000 * Math.sin(2 * Math.PI * hz * i / 16000.0)).toInt()
            out.write(s and 0xff)
            out.write((s shr 8) and 0xff)
        }
    }
}
