/*
 * Flow builder body that emits a byte array as consecutive copied chunks of chunkSize bytes, where
 * only the final chunk may be shorter.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.flow.FlowCollector

internal class BilingualActivitySplitAudioDataIntoChunksClosure(
    private val audioData: ByteArray,
    private val chunkSize: Int
) : suspend (FlowCollector<ByteArray>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ByteArray>) {
        var offset = 0
        while (offset < audioData.size) {
            // For example, 10 bytes with chunkSize 4 give the ranges 0–4, 4–8 and 8–10. Empty data
            // emits nothing.
            val end = minOf(offset + chunkSize, audioData.size)
            val chunk = audioData.copyOfRange(offset, end)
            collector.emit(chunk)
            offset = end
        }
    }
}
