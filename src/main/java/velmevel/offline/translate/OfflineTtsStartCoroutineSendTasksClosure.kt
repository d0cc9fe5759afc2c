package velmevel.offline.translate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

// Keeps feeding the next task of the TTS engine into the channel while the scope is active
internal class OfflineTtsStartCoroutineSendTasksClosure(
    private val tts: OfflineTts,
    private val channel: Channel<suspend () -> Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // send suspends until the consumer takes the task, so production never runs ahead of
            // execution by more than the channel's buffer.
            channel.send(tts.getNextTask())
        }
    }
}
