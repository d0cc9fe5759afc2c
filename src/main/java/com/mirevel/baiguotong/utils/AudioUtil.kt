/*
 * Measures the loudness of little-endian 16-bit PCM bytes: it takes the RMS of samples scaled to
 * ±1, converts it to dBFS, then maps -60..0 dBFS linearly onto 0..100.
 */
package com.mirevel.baiguotong.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder

object AudioUtil {
    const val maxDBFS = 0f
    const val minDBFS = -60f
    const val minValue = 0f
    const val maxValue = 100f
    fun calculateRMS(buffer: ByteArray): Float {
        val shorts = ShortArray(buffer.size / 2)
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts)
        val sum = shorts.fold(0.0) { acc, value ->
            val sample = value / 32768.0
            acc + sample * sample
        }
        val rms = Math.sqrt(sum / shorts.size).toFloat()
        val dbfs = if (rms == 0f) Float.NEGATIVE_INFINITY else 20 * Math.log10(rms.toDouble()).toFloat()
        return mapDBFSToValue(dbfs)
    }

    // 将 dBFS 线性映射到 minValue..maxValue
    private fun mapDBFSToValue(dbfs: Float): Float {
        // Example: -30 dBFS gives 30/60*100 = 50. Nothing clamps the result, so input below -60
        // dBFS goes negative and silence stays negative infinity.
        return minValue + (dbfs - minDBFS) / (maxDBFS - minDBFS) * (maxValue - minValue)
    }
}
