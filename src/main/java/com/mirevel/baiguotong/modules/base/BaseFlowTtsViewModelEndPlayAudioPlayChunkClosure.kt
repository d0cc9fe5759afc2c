/*
 * Collects audio chunks and plays each one through the model's playAudio, at the sample rate that
 * isStandbyLine selects.
 */
package com.mirevel.baiguotong.modules.base

import kotlinx.coroutines.flow.FlowCollector

class BaseFlowTtsViewModelEndPlayAudioPlayChunkClosure(
    private val model: BaseFlowTtsViewModel,
    private val isStandbyLine: Boolean
) : FlowCollector<ByteArray> {
    override suspend fun emit(value: ByteArray) {
        model.playAudio(value, isStandbyLine)
    }
}
