/*
 * Plays a finished speech-synthesis audio buffer through the view model, either whole with
 * playAudio or, when isBlock is set, as 12800-byte chunks passed one at a time to a per-chunk
 * collector.
 */
package com.mirevel.baiguotong.modules.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

internal class BaseFlowTtsViewModelEndPlayAudioClosure(
    private val isBlock: Boolean,
    private val viewModel: BaseFlowTtsViewModel,
    private val audioByteArray: ByteArray,
    private val isStandbyLine: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            if (isBlock) {
                // 按块分割数据，阻塞式逐块交给收集器
                runBlocking {
                    splitAudioDataIntoChunks(
                        audioByteArray,
                        12800
                    ).collect(BaseFlowTtsViewModelEndPlayAudioPlayChunkClosure(viewModel, isStandbyLine))
                }
            } else {
                playAudio(audioByteArray, isStandbyLine)
            }
        }
    }
}
