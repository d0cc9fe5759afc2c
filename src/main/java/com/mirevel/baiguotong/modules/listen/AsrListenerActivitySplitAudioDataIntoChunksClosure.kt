/*
 * Emits a byte array into a flow as consecutive copied slices of at most chunkSize bytes; empty
 * input emits nothing.
 */
package com.mirevel.baiguotong.modules.listen

import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

internal class AsrListenerActivitySplitAudioDataIntoChunksClosure(
    private val audioData: ByteArray,
    private val chunkSize: Int // 每个切片的大小（字节数）
) : suspend (FlowCollector<ByteArray>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ByteArray>) {
        var offset = 0
        while (offset < audioData.size) {
            // The last slice may be shorter: 10 bytes with chunkSize 4 give slices 0–4, 4–8 and
            // 8–10.
            val end = min(offset + chunkSize, audioData.size)
            collector.emit(audioData.copyOfRange(offset, end))
            offset = end
        }
    }
}
