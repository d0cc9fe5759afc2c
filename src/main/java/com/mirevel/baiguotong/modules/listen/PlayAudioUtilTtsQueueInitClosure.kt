/*
 * Supplies a new, empty thread-safe queue of direction-and-audio pairs each time it is invoked.
 */
package com.mirevel.baiguotong.modules.listen

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * {direction, AudioData}
 */
internal object PlayAudioUtilTtsQueueInitClosure : () -> ConcurrentLinkedQueue<Pair<Int, ByteArray>> {
    override fun invoke(): ConcurrentLinkedQueue<Pair<Int, ByteArray>> {
        return ConcurrentLinkedQueue()
    }
}
