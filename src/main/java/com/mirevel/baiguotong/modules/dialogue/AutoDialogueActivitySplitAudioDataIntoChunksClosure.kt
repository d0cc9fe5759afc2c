/*
 * A flow builder body that emits the audio bytes as copied chunks of chunkSize, in order; the last
 * chunk may be shorter.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.flow.FlowCollector

internal class AutoDialogueActivitySplitAudioDataIntoChunksClosure(
    private val audioData: ByteArray,
    private val chunkSize: Int
) : suspend (FlowCollector<ByteArray>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ByteArray>) {
        var offset = 0
        while (offset < audioData.size) {
            // Clamping keeps the last chunk in range: 10 bytes with chunkSize 4 give chunks of 4,
            // 4 and 2. Empty data emits nothing.
            val end = (offset + chunkSize).coerceAtMost(audioData.size)
            val chunk = audioData.copyOfRange(offset, end)
            collector.emit(chunk)
            offset = end
        }
    }

}
