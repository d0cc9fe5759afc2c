package velmevel.offline.translate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

// Runs the tasks received from the channel one after another
internal class OfflineTtsStartCoroutineClosure1x2(
    private val channel: Channel<suspend () -> Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The loop ends when the channel is closed; any exception from a task stops all later
            // tasks, and is only printed.
            for (task in channel) {
                task.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
