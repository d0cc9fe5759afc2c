/*
 * Emits audioData to a flow collector as consecutive copies of at most chunkSize bytes. For
 * example, 10 bytes with chunkSize 4 give chunks of 4, 4 and 2, and an empty array emits nothing.
 */
package com.mirevel.baiguotong.modules.dialogue

import kotlinx.coroutines.flow.FlowCollector

    /**
     * split
     * @param audioData ByteArray
     * @param chunkSize Int
     */
    class TalkActivitySplitAudioDataIntoChunksClosure(
        private val audioData: ByteArray,
        private val chunkSize: Int,
    ) : suspend (FlowCollector<ByteArray>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<ByteArray>) {
            var offset = 0
            while (offset < audioData.size) {
                val end = minOf(offset + chunkSize, audioData.size)
                val chunk = audioData.copyOfRange(offset, end)
                collector.emit(chunk)
                offset = end
            }
        }
    }
