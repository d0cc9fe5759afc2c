/*
 * Emits audioData to the collector as consecutive copies of at most chunkSize bytes; empty data
 * emits nothing.
 */
package com.mirevel.baiguotong.modules.base

import kotlinx.coroutines.flow.FlowCollector

internal class BaseFlowTtsViewModelSplitAudioDataIntoChunksClosure(
    private val audioData: ByteArray,
    private val chunkSize: Int
) : suspend (FlowCollector<ByteArray>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ByteArray>) {
        var index = 0
        while (index < audioData.size) {
            // minOf shortens the last chunk, so 25 bytes with size 10 give 10, 10 and 5.
            val endIndex = minOf(index + chunkSize, audioData.size)
            val chunk = audioData.copyOfRange(index, endIndex)
            collector.emit(chunk)
            index = endIndex
        }
    }
}
